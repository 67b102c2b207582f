/*
 * Checks the placed bank block through its menu, hopper insert and extract, a reload and breaking.
 * It then checks BankItemHandler alone at the int limit, and the dock block, which shows a docked
 * queue or stack to automation.
 */
package com.zalratix.container;

import static com.zalratix.container.QueueAndStackTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalratix.container.tileentity.BankItemHandler;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;

/** The bank block and the dock block. */
class BlocksTest {

    @Test
    void bankBlockKeepsItsBankThroughUseAutomationReloadAndBreaking() throws Exception {
        Play play = new Play();
        play.run("give container:bank 1 {items:[{},{id:\"minecraft:dirt\",Count:10b}]}", "place 0 64 0", "give cobblestone 5");
        // The 5 cobblestone in player slot 54 quick-move into bank slot 0 of the block's bank_t
        // menu.
        assertHas(play.run("useblock 0 64 0", "click 54 0 quick_move", "menu", "close"), "(menu container:bank_t, 90 slots)",
                "  slot 0: 5 minecraft:cobblestone\n  slot 1: 10 minecraft:dirt\n");
        // All 200 pearls go into one slot, and extracting 30 gives only the 5 cobblestone in slot
        // 0.
        assertHas(play.run("hopper insert 0 64 0 ender_pearl 200", "hopper extract 0 64 0 30", "reload 0 64 0", "block 0 64 0"),
                "Inserted 200 of 200 Ender Pearl", "Extracted 5 minecraft:cobblestone from slot 0",
                "  slot 1: 10 minecraft:dirt\n  slot 2: 200 minecraft:ender_pearl\n");
        // The dropped bank item opens with the same entries.
        assertHas(play.run("break 0 64 0", "pickup", "use", "menu"), "dropped:\n  1 container:bank\n",
                "(menu container:bank_m, 90 slots)", "  slot 1: 10 minecraft:dirt\n  slot 2: 200 minecraft:ender_pearl\n  slot 54");
    }

    @Test
    void bankItemHandlerHoldsUpToTheIntLimit() {
        NonNullList<ItemStack> slots = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
        int[] changes = new int[1];
        BankItemHandler handler = new BankItemHandler(slots, () -> changes[0]++);
        handler.insertItem(0, new ItemStack(Items.DIRT, Integer.MAX_VALUE - 10), false);
        // Only 10 more fit below Integer.MAX_VALUE, so 15 of the 25 come back.
        assertEquals(15, handler.insertItem(0, new ItemStack(Items.DIRT, 25), false).func_190916_E());
        assertEquals(Integer.MAX_VALUE, slots.get(0).func_190916_E());
        // Cobblestone does not go onto a dirt slot and comes back whole.
        assertEquals(7, handler.insertItem(0, new ItemStack(Items.COBBLESTONE, 7), false).func_190916_E());
        assertEquals(3, handler.extractItem(0, 3, true).func_190916_E());
        assertEquals(Integer.MAX_VALUE, handler.extractItem(0, Integer.MAX_VALUE, false).func_190916_E());
        assertEquals(0, slots.get(0).func_190916_E());
        // Three changes are counted, for the two dirt inserts and the real extract; the refused
        // cobblestone and the simulated extract add none.
        assertEquals(3, changes[0]);
    }

    @Test
    void dockShowsTheDockedContainerToAutomation() throws Exception {
        Play play = new Play();
        play.run("give container:dock", "place 1 64 1",
                "give container:queue 1 {items:[{id:\"minecraft:dirt\",Count:10b},{id:\"minecraft:cobblestone\",Count:5b}],"
                + "upgrades:[{id:\"container:compress_upgrade\",Count:1b}]}", "give dirt", "useblock 1 64 1");
        // The loose dirt is refused by the dock's slot 0, the queue is taken, and the block then
        // reports container=queue with the queue's entries.
        assertHas(play.run("click 29", "click 0", "click 29", "click 28", "click 0", "block 1 64 1", "close"),
                "Slot 0: 0 minecraft:air; cursor: 1 minecraft:dirt", "Slot 0: 1 container:queue; cursor: 0 minecraft:air",
                "1 64 1: container:dock[container=queue]\n  3 slots\n  slot 0: 10 minecraft:dirt\n  slot 1: 5 minecraft:cobblestone\n");
        // Extraction gives the queue's oldest entry, the 10 dirt; 2 cobblestone join the 5 to make
        // 7, and the queue's compress upgrade turns 9 ingots into 1 iron block.
        assertHas(play.run("hopper extract 1 64 1 64", "hopper insert 1 64 1 cobblestone 2", "hopper insert 1 64 1 iron_ingot 9", "reload 1 64 1", "block 1 64 1"),
                "Extracted 10 minecraft:dirt from slot 0", "1 64 1: container:dock[container=queue]\n  3 slots\n  slot 0: 7 minecraft:cobblestone\n"
                + "  slot 1: 1 minecraft:iron_block\n");
        // Breaking drops the queue and the dock apart, and the queue keeps its entries.
        assertHas(play.run("break 1 64 1", "pickup", "item 0"), "dropped:\n  1 container:queue\n  1 container:dock\n",
                "1 container:queue {items:[{id:\"minecraft:cobblestone\",Count:7b}, {id:\"minecraft:iron_block\",Count:1b}]");
        // A dock item carrying a stack places with container=stack.
        assertHas(play.run("give container:dock 1 {container:{id:\"container:stack\",Count:1b}}", "select 3", "place 2 64 2", "useblock 9 9 9"),
                "Placed container:dock[container=stack] at 2 64 2", "Nothing to use at 9 9 9");
    }
}
