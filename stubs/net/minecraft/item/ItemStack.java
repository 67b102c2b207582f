// Stand-in for Minecraft 1.14.4 (not the real game): a count of one item with an optional tag.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public final class ItemStack {
  public static final ItemStack field_190927_a = new ItemStack((Item) null);

  private final Item item;
  private int count;
  private CompoundNBT tag;

  public ItemStack(Item item) { this(item, 1); }

  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
  }

  /** An unknown id reads as air, so as an empty stack. The count is stored as a byte. */
  public static ItemStack func_199557_a(CompoundNBT nbt) {
    Item item = Registry.ITEM.func_218349_b(new ResourceLocation(nbt.func_74779_i("id"))).orElse(Items.AIR);
    ItemStack stack = new ItemStack(item, nbt.getByte("Count"));
    if (nbt.func_150297_b("tag", 10)) {
      stack.tag = nbt.func_74775_l("tag");
    }
    return stack;
  }

  public CompoundNBT serializeNBT() {
    CompoundNBT nbt = new CompoundNBT();
    nbt.putString("id", func_77973_b().getRegistryName().toString());
    nbt.putByte("Count", (byte) count);
    if (tag != null) {
      nbt.func_218657_a("tag", tag.func_74737_b());
    }
    return nbt;
  }

  public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.AIR || count <= 0; }

  public Item func_77973_b() { return func_190926_b() ? Items.AIR : item; }

  public int func_190916_E() { return func_190926_b() ? 0 : count; }

  public void func_190920_e(int count) { this.count = count; }

  public void func_190917_f(int amount) { this.count += amount; }

  public void func_190918_g(int amount) { this.count -= amount; }

  public ItemStack func_77946_l() {
    if (func_190926_b()) {
      return field_190927_a;
    }
    ItemStack copy = new ItemStack(item, count);
    copy.tag = tag == null ? null : (CompoundNBT) tag.func_74737_b();
    return copy;
  }

  public ItemStack func_77979_a(int amount) {
    int taken = Math.min(amount, count);
    ItemStack part = func_77946_l();
    part.func_190920_e(taken);
    func_190918_g(taken);
    return part;
  }

  public int func_77976_d() { return func_77973_b().getMaxStackSize(); }

  /**
   * Only the stack limit is checked, unlike Minecraft, where a damaged damageable stack is also
   * not stackable.
   */
  public boolean func_77985_e() { return func_77976_d() > 1; }

  public int func_77952_i() { return tag == null ? 0 : tag.func_74762_e("Damage"); }

  public boolean func_77942_o() { return !func_190926_b() && tag != null && !tag.isEmpty(); }

  public CompoundNBT func_77978_p() { return tag; }

  public void func_77982_d(CompoundNBT tag) { this.tag = tag; }

  public CompoundNBT func_196082_o() {
    if (tag == null) {
      tag = new CompoundNBT();
    }
    return tag;
  }

  /**
   * A custom name in the stack's display tag is ignored here, unlike Minecraft, which shows it
   * instead of the item's translated name.
   */
  public ITextComponent func_200301_q() { return new TranslationTextComponent(func_77973_b().func_77658_a()); }

  /** Item, count and tag. */
  public static boolean func_77989_b(ItemStack a, ItemStack b) {
    if (a.func_190926_b() || b.func_190926_b()) {
      return a.func_190926_b() && b.func_190926_b();
    }
    return a.count == b.count && a.item == b.item && Objects.equals(a.tag, b.tag);
  }

  public static boolean func_179545_c(ItemStack a, ItemStack b) {
    return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.item == b.item);
  }

  public static boolean func_77970_a(ItemStack a, ItemStack b) {
    if (a.func_190926_b() || b.func_190926_b()) {
      return a.func_190926_b() && b.func_190926_b();
    }
    return Objects.equals(a.tag, b.tag);
  }

  @Override
  public String toString() {
    return func_190916_E() + " " + func_77973_b().getRegistryName();
  }
}
