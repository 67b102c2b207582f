package com.zalratix.container.inventory;

import com.zalratix.container.tileentity.TileEntityDock;

import net.minecraft.item.ItemStack;

/**
 * Exposes the dock's stored container as a one-slot inventory. The stack is taken from the dock
 * when the inventory is built and handed back through setContainer on func_70296_d.
 */
public class DockInventory extends InventoryBase {

    private final TileEntityDock dock;

    private ItemStack item;

    public DockInventory(TileEntityDock dock) {
        this.dock = dock;
        item = dock.getContainer();
    }

    @Override
    public int func_70302_i_() { return 1; }

    @Override
    public boolean func_191420_l() { return item.func_190926_b(); }

    @Override
    public ItemStack func_70301_a(int index) { return item; }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // Ignores count and removes the whole stack, returning it as a copy.
        return func_70304_b(index);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        final ItemStack stack = item.func_77946_l();
        item = ItemStack.field_190927_a;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        item = stack;
    }

    @Override
    public int func_70297_j_() { return 1; }

    @Override
    public void func_70296_d() { dock.setContainer(item); }

}
