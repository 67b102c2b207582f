// Stand-in for Forge 1.14.4 (not the real loader): slots as automation (hoppers, pipes) sees them.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
  int getSlots();

  ItemStack getStackInSlot(int slot);

  ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

  ItemStack extractItem(int slot, int amount, boolean simulate);

  int getSlotLimit(int slot);

  boolean isItemValid(int slot, ItemStack stack);
}
