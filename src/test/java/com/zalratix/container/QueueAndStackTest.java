/*
 * Covers the held queue and stack menus: entries show in the order they come back, are saved in
 * the order they came in, and close up without gaps. assertHas here is shared by the other tests.
 */
package com.zalratix.container;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A queue gives back the oldest entry first, a stack the newest. */
class QueueAndStackTest {

    /**
     * Every part must occur somewhere in the printed text, and the message is built only on
     * failure.
     */
    static void assertHas(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), () -> part + " not in\n" + printed);
        }
    }

    /**
     * Stores 10 dirt and then 5 cobblestone by quick-moving player slots 27 and 28.
     */
    private static final String STORE = "give dirt 10;give cobblestone 5;use;click 27 0 quick_move;click 28 0 quick_move";

    @Test
    void queueKeepsItemsInOrderAndGivesTheOldestBack() throws Exception {
        Play play = new Play();
        assertHas(play.run(("give container:queue;" + STORE + ";menu;item").split(";")),
                "(menu container:container_m, 62 slots)",
                "  slot 0: 10 minecraft:dirt\n  slot 1: 5 minecraft:cobblestone\n",
                "items:[{id:\"minecraft:dirt\",Count:10b}, {id:\"minecraft:cobblestone\",Count:5b}]");
        assertHas(play.run("close", "use", "menu"), "  slot 0: 10 minecraft:dirt\n  slot 1: 5 minecraft:cobblestone\n");
        // Taking slot 0 gives back the oldest entry, the dirt, and the cobblestone moves up into
        // slot 0.
        assertHas(play.run("click 0 0 quick_move", "inv"), "Slot 0: 5 minecraft:cobblestone;", "hotbar 1: 10 minecraft:dirt");
    }

    @Test
    void stackGivesTheNewestBackFirst() throws Exception {
        Play play = new Play();
        // A stack shows the newest entry in slot 0 but saves the same order as a queue.
        assertHas(play.run(("give container:stack;" + STORE + ";menu;item").split(";")),
                "  slot 0: 5 minecraft:cobblestone\n  slot 1: 10 minecraft:dirt\n",
                "items:[{id:\"minecraft:dirt\",Count:10b}, {id:\"minecraft:cobblestone\",Count:5b}]");
        assertHas(play.run("click 0 0 quick_move", "inv"), "Slot 0: 10 minecraft:dirt;", "hotbar 1: 5 minecraft:cobblestone");
    }

    @Test
    void appendSlotOffHandAndTheHeldQueue() throws Exception {
        Play play = new Play();
        assertHas(play.run("give container:queue", "use", "click 26"), "Slot 26: 1 container:queue; cursor: 0 minecraft:air");
        // With the queue in the off hand the menu is container_o, and diamonds dropped on slot 21
        // become its first entry.
        assertHas(play.run("close", "swap", "give diamond 2", "use off", "click 26", "click 21", "menu", "item off"),
                "(menu container:container_o, 62 slots)", "  slot 0: 2 minecraft:diamond\n",
                "items:[{id:\"minecraft:diamond\",Count:2b}]");
    }

    @Test
    void storedItemsStayPackedAndComeBackWhenTheInventoryIsFull() throws Exception {
        Play play = new Play();
        play.run("give container:queue 1 {items:[{id:\"minecraft:dirt\",Count:1b},{id:\"minecraft:cobblestone\",Count:2b},{id:\"minecraft:diamond\",Count:3b}]}",
                "use");
        // Taking the middle entry closes the gap, and the diamonds move from slot 2 to 1.
        assertHas(play.run("click 1", "menu"), "cursor: 2 minecraft:cobblestone", "  slot 0: 1 minecraft:dirt\n  slot 1: 3 minecraft:diamond\n  slot 26");
        // 2240 iron fill the 35 free player slots at 64 each, so the quick-moved dirt cannot leave
        // and returns as the last entry.
        assertHas(play.run("click -999", "give iron_ingot 2240", "click 0 0 quick_move", "menu"),
                "  slot 0: 3 minecraft:diamond\n  slot 1: 1 minecraft:dirt\n");
    }

    @Test
    void aStoredEntryThatPartlyFitsKeepsTheRest() throws Exception {
        Play play = new Play();
        play.run("give container:queue 1 {items:[{id:\"minecraft:dirt\",Count:30b},{id:\"minecraft:diamond\",Count:3b}]}",
                "give dirt 60", "give cobblestone 2176", "use");
        // The 60 dirt take 4 to reach 64, and the other 26 go back after the diamonds.
        assertHas(play.run("click 0 0 quick_move", "close", "item", "inv"), "hotbar 1: 64 minecraft:dirt",
                "{items:[{id:\"minecraft:diamond\",Count:3b}, {id:\"minecraft:dirt\",Count:26b}]}");
    }
}
