// Stand-in for Minecraft 1.14.4 (not the real game): 36 main slots (0-8 the hotbar), 4 armour
// slots, the off hand at 40, and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
  public static final int OFF_HAND = 40;

  private final NonNullList<ItemStack> slots = NonNullList.func_191197_a(41, ItemStack.field_190927_a);
  public final PlayerEntity field_70458_d;
  public int field_70461_c;
  private ItemStack cursor = ItemStack.field_190927_a;

  public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

  public ItemStack func_70448_g() { return slots.get(field_70461_c); }

  public ItemStack func_70445_o() { return cursor; }

  public void func_70437_b(ItemStack stack) { this.cursor = stack; }

  /** Tops up the held slot, the off hand and then the main slots; the rest goes to empty main slots. */
  public boolean func_70441_a(ItemStack stack) {
    // An empty stack gives true here, unlike Minecraft, which returns false for it.
    int[] order = new int[37];
    order[0] = field_70461_c;
    order[1] = OFF_HAND;
    for (int i = 0, n = 2; i < 36; i++) {
      if (i != field_70461_c) {
        order[n++] = i;
      }
    }
    for (int i = 0; i < order.length && stack.func_77985_e() && !stack.func_190926_b(); i++) {
      ItemStack target = slots.get(order[i]);
      if (!target.func_190926_b() && Container.func_195929_a(target, stack)) {
        int count = Math.min(stack.func_190916_E(), target.func_77976_d() - target.func_190916_E());
        if (count > 0) {
          target.func_190917_f(count);
          stack.func_190918_g(count);
        }
      }
    }
    for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
      if (slots.get(i).func_190926_b()) {
        slots.set(i, stack.func_77979_a(stack.func_77976_d()));
      }
    }
    return stack.func_190926_b();
  }

  @Override
  public int func_70302_i_() { return slots.size(); }

  @Override
  public boolean func_191420_l() { return slots.stream().allMatch(ItemStack::func_190926_b); }

  @Override
  public ItemStack func_70301_a(int index) { return slots.get(index); }

  @Override
  public ItemStack func_70298_a(int index, int count) {
    ItemStack stack = slots.get(index);
    return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
  }

  @Override
  public ItemStack func_70304_b(int index) {
    ItemStack stack = slots.get(index);
    slots.set(index, ItemStack.field_190927_a);
    return stack;
  }

  @Override
  public void func_70299_a(int index, ItemStack stack) { slots.set(index, stack); }

  /**
   * Does nothing here, unlike Minecraft, where it raises a change counter.
   */
  @Override
  public void func_70296_d() {
  }

  /**
   * Always true here, unlike Minecraft, which refuses a removed player or one more than 8 blocks
   * away.
   */
  @Override
  public boolean func_70300_a(PlayerEntity player) { return true; }

  @Override
  public void func_174888_l() { slots.clear(); }
}
