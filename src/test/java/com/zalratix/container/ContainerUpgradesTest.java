/*
 * Tests the queue's and stack's tooltip, the upgrade slots and how they are saved, and the moving
 * of the old single upgrade tag into the upgrades list. It also covers the compress upgrade's
 * nine-to-one crafting, the pickup upgrade, and the prepend helpers of both NBT list utilities.
 */
package com.zalratix.container;

import static com.zalratix.container.QueueAndStackTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.zalratix.container.util.ListNBTUtil;
import com.zalratix.container.util.NBTTagListUtil;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;

/** Tooltip, upgrade slots, compress and pickup upgrades. */
class ContainerUpgradesTest {

    /**
     * Seven dirt entries counting 1 to 7 are appended to a give command, so each count tells its
     * place.
     */
    private static final String SEVEN = " 1 {items:[{id:\"minecraft:dirt\",Count:1b},{id:\"minecraft:dirt\",Count:2b},{id:\"minecraft:dirt\",Count:3b},"
            + "{id:\"minecraft:dirt\",Count:4b},{id:\"minecraft:dirt\",Count:5b},{id:\"minecraft:dirt\",Count:6b},{id:\"minecraft:dirt\",Count:7b}]}";

    @Test
    void tooltipListsFiveEntriesInTheContainersOrder() throws Exception {
        Play play = new Play();
        play.run("give container:queue" + SEVEN, "give container:stack" + SEVEN, "give container:queue 1 {items:[]}");
        // Only five entries show, oldest first for a queue, then 7 - 5 = 2 more.
        assertEquals("Queue\n  Dirt x1\n  Dirt x2\n  Dirt x3\n  Dirt x4\n  Dirt x5\n  2 more\n", play.run("tooltip"));
        // A stack lists newest first, from 7 down.
        assertEquals("Stack\n  Dirt x7\n  Dirt x6\n  Dirt x5\n  Dirt x4\n  Dirt x3\n  2 more\n", play.run("tooltip 1"));
        // An empty container shows only its name.
        assertEquals("Queue\n", play.run("tooltip 2"));
    }

    @Test
    void upgradeSlotsTakeUpgradesOnlyAndKeepThem() throws Exception {
        Play play = new Play();
        play.run("give container:queue", "give container:compress_upgrade", "give diamond", "use");
        // In the 62-slot menu the upgrade goes into slot 22, while slot 23 refuses the diamond,
        // which stays on the cursor.
        assertHas(play.run("click 27", "click 22", "click 28", "click 23", "click 28"),
                "Slot 22: 1 container:compress_upgrade; cursor: 0 minecraft:air", "Slot 23: 0 minecraft:air; cursor: 1 minecraft:diamond");
        // The saved upgrades list keeps empty upgrade slots as air entries.
        assertHas(play.run("close", "item", "use", "menu"), "upgrades:[{id:\"container:compress_upgrade\",Count:1b}, {id:\"minecraft:air\"",
                "  slot 22: 1 container:compress_upgrade\n");
        // A stack with the old single upgrade string shows it in slot 22, saves it in the upgrades
        // list and no longer saves the old key.
        String migrated = play.run("close", "give container:stack 1 {upgrade:\"container:pickup_upgrade\"}", "select 1", "use", "menu", "item");
        assertHas(migrated, "  slot 22: 1 container:pickup_upgrade\n", "upgrades:[{id:\"container:pickup_upgrade\",Count:1b}]");
        assertFalse(migrated.contains("upgrade:"), migrated);
    }

    @Test
    void compressUpgradeUsesTheServersNineOfOneRecipes() throws Exception {
        Play play = new Play();
        play.run("give container:queue 1 {upgrades:[{id:\"container:compress_upgrade\",Count:1b}]}", "give iron_ingot 20", "use");
        // 20 ingots make 2 blocks from 18 and leave 2 ingots as their own entry.
        assertHas(play.run("click 27 0 quick_move", "menu"), "  slot 0: 2 minecraft:iron_block\n  slot 1: 2 minecraft:iron_ingot\n  slot 22");
        play.run("give cobblestone 9", "click 27 0 quick_move", "give dirt 40", "click 27 0 quick_move", "give dirt 40", "click 27 0 quick_move");
        // Nine cobblestone stay as they are, and 80 dirt end up as entries of 64 and 16.
        assertHas(play.run("menu"), "  slot 2: 9 minecraft:cobblestone\n  slot 3: 64 minecraft:dirt\n  slot 4: 16 minecraft:dirt\n  slot 22");
        play.run("close", "give container:queue 1 {items:[{id:\"minecraft:dirt\",Count:3b,tag:{a:1}},{id:\"minecraft:dirt\",Count:5b,tag:{a:1,b:2}}],"
                + "upgrades:[{id:\"container:compress_upgrade\",Count:1b}]}", "select 1", "use", "give cobblestone 2", "click 28 0 quick_move", "close");
        // Entries whose tags differ are neither merged nor compressed; the cobblestone is appended
        // after them.
        assertHas(play.run("item"), "items:[{id:\"minecraft:dirt\",Count:3b,tag:{a:1}}, {id:\"minecraft:dirt\",Count:5b,tag:{a:1,b:2}}, {id:\"minecraft:cobblestone\",Count:2b}]");
    }

    @Test
    void pickupUpgradeTakesItemsIntoTheNewestMatchingEntry() throws Exception {
        Play play = new Play();
        play.run("give container:queue 1 {items:[{id:\"minecraft:iron_ingot\",Count:5b},{id:\"minecraft:dirt\",Count:1b},{id:\"minecraft:iron_ingot\",Count:62b}],"
                + "upgrades:[{id:\"container:pickup_upgrade\",Count:1b}]}");
        // The 5 ingots go to the newest iron entry, 62 + 2 = 64, and the other 3 become a new last
        // entry, so none are left on the ground.
        assertHas(play.run("pickup iron_ingot 5", "item", "ground"), "sound: minecraft:entity.item.pickup\nPicked up 5 minecraft:iron_ingot",
                "{id:\"minecraft:iron_ingot\",Count:64b}, {id:\"minecraft:iron_ingot\",Count:3b}]", "Nothing on the ground");
        play = new Play();
        play.run("give container:stack 1 {upgrades:[{id:\"container:pickup_upgrade\",Count:1b},{id:\"container:compress_upgrade\",Count:1b}]}");
        // With both upgrades, 20 picked-up gold ingots are stored as 2 blocks and 2 ingots.
        assertHas(play.run("pickup gold_ingot 20", "item"), "items:[{id:\"minecraft:gold_block\",Count:2b}, {id:\"minecraft:gold_ingot\",Count:2b}]");
    }

    @Test
    void withoutAPickupUpgradeTheInventoryTakesItemsAndTheOldTagStillWorks() throws Exception {
        Play play = new Play();
        // Without a pickup upgrade the ingots go to the next hotbar slot; the old upgrade string
        // still enables pickup for the stack.
        assertHas(play.run("give container:queue", "pickup iron_ingot 5", "inv"), "hotbar 1: 5 minecraft:iron_ingot");
        assertHas(play.run("give container:stack 1 {upgrade:\"container:pickup_upgrade\"}", "pickup diamond 3", "item 2"),
                "items:[{id:\"minecraft:diamond\",Count:3b}]");
    }

    @Test
    void prependPutsTheEntryFirst() {
        ListNBT list = new ListNBT();
        ListNBTUtil.prepend(list, new IntNBT(1));
        ListNBTUtil.prepend(list, new IntNBT(2));
        NBTTagListUtil.prepend(list, new IntNBT(3));
        // Each prepend puts its entry at index 0, so three prepends reverse the order.
        assertEquals("[3, 2, 1]", list.toString());
    }
}
