// Stand-in for Minecraft 1.14.4 (not the real game): one slot of a menu, over one inventory index.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
  private final int slotIndex;
  public final IInventory field_75224_c;
  public int field_75222_d;
  public final int field_75223_e;
  public final int field_75221_f;

  public Slot(IInventory inventory, int index, int x, int y) {
    this.field_75224_c = inventory;
    this.slotIndex = index;
    this.field_75223_e = x;
    this.field_75221_f = y;
  }

  public ItemStack func_75211_c() { return field_75224_c.func_70301_a(slotIndex); }

  public void func_75215_d(ItemStack stack) {
    field_75224_c.func_70299_a(slotIndex, stack);
    func_75218_e();
  }

  public void func_75218_e() { field_75224_c.func_70296_d(); }

  public int func_75219_a() { return field_75224_c.func_70297_j_(); }

  public ItemStack func_75209_a(int amount) { return field_75224_c.func_70298_a(slotIndex, amount); }

  public boolean func_75214_a(ItemStack stack) { return true; }

  public boolean func_82869_a(PlayerEntity player) { return true; }

  /**
   * Returns nothing here, unlike Minecraft, where the taken stack is handed back to the caller.
   */
  public void func_190901_a(PlayerEntity player, ItemStack stack) { func_75218_e(); }
}
