// Stand-in for Forge 1.14.4 (not the real loader): an item handler over an inventory's slots.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Wraps an inventory as an item handler, merging inserts up to the smaller of stack and slot
 * limits. Slot validity goes unchecked: isItemValid always gives true and inserts skip it, while
 * Forge asks the inventory's isItemValidForSlot.
 */
public class InvWrapper implements IItemHandler {
  private final IInventory inv;

  public InvWrapper(IInventory inv) { this.inv = inv; }

  @Override
  public int getSlots() { return inv.func_70302_i_(); }

  @Override
  public ItemStack getStackInSlot(int slot) { return inv.func_70301_a(slot); }

  /** Merges into a matching stack or fills an empty slot, up to the smaller of both limits. */
  @Override
  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    ItemStack inSlot = inv.func_70301_a(slot);
    if (stack.func_190926_b() || (!inSlot.func_190926_b() && !Container.func_195929_a(inSlot, stack))) {
      return stack;
    }
    int count = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), getSlotLimit(slot)) - inSlot.func_190916_E());
    if (count <= 0) {
      return stack;
    }
    if (!simulate) {
      ItemStack put = stack.func_77946_l();
      put.func_190920_e(inSlot.func_190916_E() + count);
      inv.func_70299_a(slot, put);
      inv.func_70296_d();
    }
    ItemStack rest = stack.func_77946_l();
    rest.func_190918_g(count);
    return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
  }

  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    ItemStack inSlot = inv.func_70301_a(slot);
    if (amount <= 0 || inSlot.func_190926_b()) {
      return ItemStack.field_190927_a;
    }
    if (simulate) {
      ItemStack copy = inSlot.func_77946_l();
      copy.func_190920_e(Math.min(amount, inSlot.func_190916_E()));
      return copy;
    }
    ItemStack taken = inv.func_70298_a(slot, Math.min(amount, inSlot.func_190916_E()));
    inv.func_70296_d();
    return taken;
  }

  @Override
  public int getSlotLimit(int slot) { return inv.func_70297_j_(); }

  @Override
  public boolean isItemValid(int slot, ItemStack stack) { return true; }
}
