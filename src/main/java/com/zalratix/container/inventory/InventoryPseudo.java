package com.zalratix.container.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Plain list-backed inventory whose func_70296_d does nothing, so every change lives only in the
 * list.
 */
public class InventoryPseudo extends InventoryBase {

    private final NonNullList<ItemStack> stacks;

    public InventoryPseudo(int size) { stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }

    /**
     * Uses the given list as its storage, so slot changes write through to the caller's list.
     */
    public InventoryPseudo(NonNullList<ItemStack> stacks) { this.stacks = stacks; }

    @Override
    public int func_70302_i_() { return stacks.size(); }

    /**
     * Always reports non-empty, even with size 0.
     */
    @Override
    public boolean func_191420_l() { return false; }

    @Override
    public ItemStack func_70301_a(int index) { return stacks.get(index); }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        final ItemStack stack = stacks.get(index);
        final ItemStack result = stack.func_77946_l();
        stack.func_190918_g(count);
        result.func_190920_e(count);
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // List.set returns the previous element, and that element becomes the removed stack.
        return stacks.set(index, ItemStack.field_190927_a);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks.set(index, stack);
    }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public void func_70296_d() {}

}
