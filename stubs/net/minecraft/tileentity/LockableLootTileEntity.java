// Stand-in for Minecraft 1.14.4 (not the real game): slots kept in a list that the subclass gives.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Slots are never filled from a loot table, unlike in the game.
 */
public abstract class LockableLootTileEntity extends LockableTileEntity {
  protected LockableLootTileEntity(TileEntityType<?> type) {
    super(type);
  }

  protected abstract NonNullList<ItemStack> func_190576_q();

  protected abstract void func_199721_a(NonNullList<ItemStack> items);

  @Override
  public ItemStack func_70301_a(int index) { return func_190576_q().get(index); }

  @Override
  public ItemStack func_70298_a(int index, int count) {
    NonNullList<ItemStack> items = func_190576_q();
    ItemStack stack = index >= 0 && index < items.size() && count > 0 ? items.get(index).func_77979_a(count) : ItemStack.field_190927_a;
    if (!stack.func_190926_b()) {
      func_70296_d();
    }
    return stack;
  }

  @Override
  public ItemStack func_70304_b(int index) {
    // An index outside the list throws here; the game returns an empty stack.
    ItemStack stack = func_190576_q().get(index);
    func_190576_q().set(index, ItemStack.field_190927_a);
    return stack;
  }

  @Override
  public void func_70299_a(int index, ItemStack stack) {
    func_190576_q().set(index, stack);
    if (stack.func_190916_E() > func_70297_j_()) {
      stack.func_190920_e(func_70297_j_());
    }
    func_70296_d();
  }

  @Override
  public void func_174888_l() { func_190576_q().clear(); }
}
