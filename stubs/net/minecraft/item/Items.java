// Stand-in for Minecraft 1.14.4 (not the real game): the few vanilla items the stand-in knows.
package net.minecraft.item;

import net.minecraft.util.registry.Registry;

public final class Items {
  public static final Item AIR = item("air", 64);
  public static final Item DIRT = item("dirt", 64);
  public static final Item COBBLESTONE = item("cobblestone", 64);
  public static final Item IRON_INGOT = item("iron_ingot", 64);
  public static final Item IRON_BLOCK = item("iron_block", 64);
  public static final Item GOLD_INGOT = item("gold_ingot", 64);
  public static final Item GOLD_BLOCK = item("gold_block", 64);
  public static final Item DIAMOND = item("diamond", 64);
  public static final Item DIAMOND_BLOCK = item("diamond_block", 64);
  public static final Item FURNACE = item("furnace", 64);
  public static final Item ENDER_PEARL = item("ender_pearl", 16);
  public static final Item IRON_SWORD = item("iron_sword", 1);

  private static Item item(String name, int maxStackSize) {
    // Every item here is a plain Item, unlike Minecraft, where the block entries are block items
    // and the sword is a damageable sword item.
    return new Item(new Item.Properties().func_200917_a(maxStackSize)).setRegistryName("minecraft", name);
  }

  public static void register() {
    for (Item item : new Item[] {AIR, DIRT, COBBLESTONE, IRON_INGOT, IRON_BLOCK, GOLD_INGOT, GOLD_BLOCK, DIAMOND, DIAMOND_BLOCK, FURNACE, ENDER_PEARL, IRON_SWORD}) {
      Registry.ITEM.register(item);
    }
  }
}
