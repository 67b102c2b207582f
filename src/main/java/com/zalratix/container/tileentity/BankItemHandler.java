/*
 * Exposes a fixed list of item stacks as a Forge item handler whose slots have no practical count
 * limit. It runs the supplied callback after each real change so the owner can persist it.
 * Insertion merges only into a slot that is empty or already holds the same item with equal tags,
 * and extraction splits a copy off the slot. With the simulate flag set, both operations compute
 * the same returned stack but leave the list untouched and skip the callback.
 */
package com.zalratix.container.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.IItemHandler;

public class BankItemHandler implements IItemHandler {

    /**
     * Backing list passed in by the owner; slots are replaced or changed in place, so the owner
     * sees every change.
     */
    private final NonNullList<ItemStack> itemstacks;
    private final Runnable markDirty;

    /**
     * Both library checks must hold before two stacks count as the same for merging; insertion and
     * slot validation share this rule.
     */
    private static boolean areItemsAndTagsEqual(ItemStack stackA, ItemStack stackB) {
        return ItemStack.func_179545_c(stackA, stackB) && ItemStack.func_77970_a(stackA, stackB);
    }

    public BankItemHandler(NonNullList<ItemStack> itemstacks, Runnable markDirty) {
        this.itemstacks = itemstacks;
        this.markDirty = markDirty;
    }

    @Override
    public int getSlots() {
        return itemstacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return itemstacks.get(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack current = getStackInSlot(slot);

        // An empty slot takes the incoming stack object itself, and no leftover is returned.
        if (current.func_190926_b()) {
            if (!simulate) {
                itemstacks.set(slot, stack);
                markDirty.run();
            }
            return ItemStack.field_190927_a;
        }
        else if (areItemsAndTagsEqual(current, stack)) {
            // Summed as long so that counts near the slot limit do not overflow
            long amount = (long) current.func_190916_E() + stack.func_190916_E();

            // Example: 10 held plus 5 inserted gives 15, which is below the limit, so the slot
            // grows by 5 and the leftover is empty.
            if (amount < this.getSlotLimit(slot)) {
                if (!simulate) {
                    current.func_190917_f(stack.func_190916_E());
                    markDirty.run();
                }
                return ItemStack.field_190927_a;
            }
            else {
                // Overflow case: 2147483000 held plus 1000 inserted gives 2147484000. The slot is
                // capped at 2147483647, and a copy holding the 353 excess is returned as leftover.
                ItemStack result = current.func_77946_l();
                amount -= this.getSlotLimit(slot);
                result.func_190920_e((int) amount);

                if (!simulate) {
                    current.func_190920_e(this.getSlotLimit(slot));
                    markDirty.run();
                }
                return result;
            }
        }
        else {
            // A different item or tag is rejected whole by handing back the input stack.
            return stack;
        }
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack current = getStackInSlot(slot);
        if (current.func_190926_b()) {
            return current;
        }

        // Example: a slot holding 3 asked for 5 is emptied and its whole stack returned. A request
        // equal to the count takes the split branch instead and leaves a zero-count stack in the
        // slot.
        if (current.func_190916_E() < amount) {
            if (!simulate) {
                itemstacks.set(slot, ItemStack.field_190927_a);
                markDirty.run();
            }
            return current;
        }
        else {
            // The copy is taken before shrinking so the returned stack keeps the item and tags,
            // then it is given the requested count.
            ItemStack result = current.func_77946_l();

            if (!simulate) {
                current.func_190918_g(amount);
                markDirty.run();
            }

            result.func_190920_e(amount);
            return result;
        }
    }

    @Override
    public int getSlotLimit(int slot) {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        ItemStack current = getStackInSlot(slot);
        return current.func_190926_b() || areItemsAndTagsEqual(current, stack);
    }
}
