/*
 * Drives a scripted player through the bank item. Its 90-slot menu puts the bank's slots first and
 * the player's from 54, where the held bank itself sits. The tests check counts above 64 in one
 * slot, halving clicks, quick moves both ways, what closing drops, and that Sort works and lasts.
 */
package com.zalratix.container;

import static com.zalratix.container.QueueAndStackTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The bank item's slots beyond 64, its clicks, and Sort on both sides. */
class BankTest {

    @Test
    void bankSlotsHoldMoreThanAStackAndKeepIt() throws Exception {
        Play play = new Play();
        play.run("give container:bank", "give dirt 192", "use");
        // Three stacks of 64 from player slots 55 to 57 all go into bank slot 0, which ends at
        // 192.
        assertHas(play.run("click 55", "click 0", "click 56", "click 0", "click 57", "click 0"), "Slot 0: 192 minecraft:dirt; cursor: 0 minecraft:air\n");
        // A right click takes half, 192 / 2 = 96, and slot 1 takes the other 96; clicking slot 54,
        // where the open bank sits, leaves the cursor empty.
        assertHas(play.run("click 0 1", "click 1", "click 54"), "Slot 0: 96 minecraft:dirt; cursor: 96 minecraft:dirt",
                "Slot 1: 96 minecraft:dirt; cursor: 0 minecraft:air", "Slot 54: 1 container:bank; cursor: 0 minecraft:air");
        // Each saved entry keeps its count in RealCount as well as in Count.
        assertHas(play.run("close", "item", "use", "menu"), "{id:\"minecraft:dirt\",Count:96b,RealCount:96}, {id:\"minecraft:dirt\",Count:96b,RealCount:96}",
                "  slot 0: 96 minecraft:dirt\n  slot 1: 96 minecraft:dirt\n");
        // The 30 dirt land in slot 55 and quick-move onto slot 0, 96 + 30 = 126; the cobblestone
        // goes to the first empty bank slot, 2.
        play.run("give dirt 30", "click 55 0 quick_move", "give cobblestone 5", "click 55 0 quick_move");
        assertHas(play.run("menu"), "  slot 0: 126 minecraft:dirt\n  slot 1: 96 minecraft:dirt\n  slot 2: 5 minecraft:cobblestone\n");
        // Quick-moving out takes one stack of 64 at most, so slot 0 keeps 126 - 64 = 62.
        assertHas(play.run("click 0 0 quick_move", "click 2 0 quick_move", "menu"),
                "  slot 0: 62 minecraft:dirt\n  slot 1: 96 minecraft:dirt\n  slot 54: 1 container:bank\n  slot 55: 64 minecraft:dirt\n  slot 56: 5 minecraft:cobblestone\n");
        // The swap leaves 96 dirt on the cursor, and closing drops them as stacks of 64 and 32.
        assertHas(play.run("click 56", "click 1", "close", "ground"), "Slot 1: 5 minecraft:cobblestone; cursor: 96 minecraft:dirt",
                "On the ground:\n  64 minecraft:dirt\n  32 minecraft:dirt\n");
    }

    @Test
    void clickRulesOnTheBanksPlayerSlots() throws Exception {
        Play play = new Play();
        play.run("give container:bank 1 {items:[{id:\"minecraft:dirt\",Count:7b},{id:\"minecraft:dirt\",Count:94b}]}", "give dirt 50", "use");
        // A right click on 7 takes the smaller half, 3, and leaves 4.
        assertHas(play.run("click 0 1"), "Slot 0: 4 minecraft:dirt; cursor: 3 minecraft:dirt");
        // The 94 dirt fill player slot 55 from 50 to 64 and keep 94 - 14 = 80 on the cursor.
        assertHas(play.run("click 0", "click 1", "click 55"), "Slot 55: 64 minecraft:dirt; cursor: 80 minecraft:dirt");
        assertHas(play.run("give cobblestone 3", "click 56"), "Slot 56: 3 minecraft:cobblestone; cursor: 80 minecraft:dirt");
        // A click outside keeps the cursor, a quick move with a held cursor changes nothing, and
        // an empty bank slot takes all 80.
        assertHas(play.run("click -999", "click 56 0 quick_move", "click 2"), "Clicked outside the slots; cursor: 80 minecraft:dirt",
                "Slot 56: 3 minecraft:cobblestone; cursor: 80 minecraft:dirt", "Slot 2: 80 minecraft:dirt; cursor: 0 minecraft:air");
    }

    @Test
    void quickMoveFromTheBankKeepsWhatDoesNotFit() throws Exception {
        Play play = new Play();
        // The 34 stacks of cobblestone, 2176 / 64, fill every player slot left free.
        play.run("give container:bank 1 {items:[{id:\"minecraft:dirt\",Count:100b,RealCount:100},{id:\"minecraft:dirt\",Count:30b}]}",
                "give dirt 60", "give cobblestone 2176", "use");
        // Bank slot 1 gives only 4 to bring the 60 up to 64 and keeps 26; after 32 from slot 55
        // raise it to 58, slot 0 gives 32 and keeps 68.
        assertHas(play.run("click 1 0 quick_move", "click 55 1", "click 1", "click 0 0 quick_move", "menu"), "Slot 1: 26 minecraft:dirt;",
                "  slot 0: 68 minecraft:dirt\n  slot 1: 58 minecraft:dirt\n  slot 54: 1 container:bank\n  slot 55: 64 minecraft:dirt\n");
    }

    @Test
    void sortGroupsAndOrdersByNameOnBothSides() throws Exception {
        Play play = new Play();
        play.run("give container:bank 1 {items:[{id:\"minecraft:dirt\",Count:10b},{},{id:\"minecraft:cobblestone\",Count:5b},{},"
                + "{id:\"minecraft:dirt\",Count:7b},{},{id:\"minecraft:diamond\",Count:1b}]}", "use");
        String sorted = "  slot 0: 5 minecraft:cobblestone\n  slot 1: 1 minecraft:diamond\n  slot 2: 17 minecraft:dirt\n  slot 54";
        // Sort merges the dirt, 10 + 7 = 17, closes the gaps and orders by item id.
        assertHas(play.run("press Sort", "menu"), "sound: minecraft:ui.toast.in\nPressed Sort", sorted);
        // The sorted order is still there in a second menu.
        assertHas(play.run("click 60", "menu", "close", "use", "menu"), "Menu container:bank_m #2", sorted);
        play.run("close");
        assertEquals("No button \"Sort\" on the screen\n", play.run("press Sort"));
    }
}
