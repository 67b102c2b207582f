// Stand-in for Minecraft 1.14.4 (not the real game): a creative tab.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.NonNullList;
import net.minecraft.util.registry.Registry;

public abstract class ItemGroup {
  public static final List<ItemGroup> GROUPS = new ArrayList<>();

  private final String label;
  private ItemStack icon = ItemStack.field_190927_a;

  public ItemGroup(String label) {
    this.label = label;
    GROUPS.add(this);
  }

  public abstract ItemStack func_78016_d();

  public ItemStack func_151244_d() {
    if (icon.func_190926_b()) {
      icon = func_78016_d();
    }
    return icon;
  }

  public String func_200300_c() { return "itemGroup." + label; }

  /** Every registered item of this tab, in registration order. */
  public void func_78018_a(NonNullList<ItemStack> items) {
    for (Item item : Registry.ITEM) {
      if (item.func_77640_w() == this) {
        items.add(new ItemStack(item));
      }
    }
  }
}
