/*
 * Wraps a dock tile entity as a one-slot inventory so vanilla slot code can put in and take out
 * the single item it holds. Writes go straight to the dock through setContainer. Reads go through
 * the cached field, which is refreshed from the dock first. The slot index is ignored, so every
 * index means that one item.
 */
package com.zalratix.container.containermod.inventory;

import com.zalratix.container.containermod.tileentity.TileEntityDock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class DockInventory implements IInventory {
    private final TileEntityDock dock;
    /**
     * Cache of the dock's stack. markDirty refreshes it, and reading, taking and closing refresh it
     * first, so a change made through another screen is not undone.
     */
    private ItemStack item;

    public DockInventory(TileEntityDock dock) {
        this.dock = dock;
        this.item = dock.getContainer();
    }

    public String func_70005_c_() {
        return "";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString("");
    }

    public int func_70302_i_() {
        return 1;
    }

    /**
     * Asks the dock itself rather than the cache, so the answer is current even before a refresh.
     */
    public boolean func_191420_l() {
        return this.dock.func_191420_l();
    }

    public ItemStack func_70301_a(int index) {
        this.func_70296_d();
        return this.item;
    }

    /**
     * The count is ignored: the whole held stack is taken and the dock is left empty.
     */
    public ItemStack func_70298_a(int index, int count) {
        return this.func_70304_b(index);
    }

    public ItemStack func_70304_b(int index) {
        // Clears the dock and returns what it held.
        this.func_70296_d();
        this.dock.setContainer(ItemStack.field_190927_a);
        return this.item;
    }

    /**
     * The cache is not updated here; the next read refreshes it from the dock.
     */
    public void func_70299_a(int index, ItemStack stack) {
        this.dock.setContainer(stack);
    }

    public int func_70297_j_() {
        return 1;
    }

    public void func_70296_d() {
        this.item = this.dock.getContainer();
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
        this.func_70296_d();
        this.dock.setContainer(this.item);
    }

    /**
     * DockContainer's slot does its own type check, so this false does not stop placing an item
     * there.
     */
    public boolean func_94041_b(int index, ItemStack stack) {
        return false;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
    }
}
