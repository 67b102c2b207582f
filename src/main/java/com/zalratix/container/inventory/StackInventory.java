package com.zalratix.container.inventory;

import com.zalratix.container.util.ListNBTUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * Maps slots to the items list in reverse, so the last entry shows in slot 0 and newly appended
 * items appear first.
 */
public class StackInventory extends ContainerInventory {

    public StackInventory(ItemStack stack) {
        super(stack);
    }

    // Slot 0 holds the last entry of the tag
    @Override
    protected void readItems(ListNBT itemsTag) {
        final int tagCount = itemsTag.size();
        for (int i = 0; i < 21; ++i) {
            if (i < tagCount) {
                items[i] = ItemStack.func_199557_a(itemsTag.func_150305_b(tagCount - (i + 1)));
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
            // Recomputed on each pass because prepend grows the list. For example, with one entry,
            // slot 1 is prepended and the size becomes 2, so index 2 - (1 + 1) = 0 keeps it in
            // line with readItems.
            final int tagCount = itemsTag.size();
            if (i < tagCount) {
                itemsTag.set((tagCount - (i + 1)), compound);
            } else {
                ListNBTUtil.prepend(itemsTag, compound);
            }
        }
        markDirty(itemsTag);
    }

}
