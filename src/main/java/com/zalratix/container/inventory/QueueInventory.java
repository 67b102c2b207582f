package com.zalratix.container.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * Maps slot i to entry i of the items list, so the first stored item appears in the first slot.
 */
public class QueueInventory extends ContainerInventory {

    public QueueInventory(ItemStack queue) {
        super(queue);
    }

    @Override
    protected void readItems(ListNBT itemsTag) {
        final int tagCount = itemsTag.size();
        for (int i = 0; i < 21; ++i) {
            if (i < tagCount) {
                items[i] = ItemStack.func_199557_a(itemsTag.func_150305_b(i));
            } else {
                items[i] = ItemStack.field_190927_a;
            }
        }
    }

    @Override
    public void func_70296_d() {
        final ListNBT itemsTag = getItemsTag();
        for (int i = 0; i < 21; ++i) {
            final CompoundNBT compound = items[i].serializeNBT();
            // The list grows only by appending; entries past index 20 are left in place.
            if (i < itemsTag.size()) {
                itemsTag.set(i, compound);
            } else {
                itemsTag.add(compound);
            }
        }
        // Emptied slots were written as empty entries, which markDirty removes, so later items
        // move forward. For example, emptying slot 0 of A, B, C leaves B in slot 0.
        markDirty(itemsTag);
    }

}
