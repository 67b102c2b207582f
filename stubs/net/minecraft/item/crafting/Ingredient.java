// Stand-in for Minecraft 1.14.4 (not the real game): what one recipe slot accepts.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class Ingredient {
  public static final Ingredient EMPTY = new Ingredient(new ItemStack[0]);

  private final ItemStack[] matchingStacks;

  public Ingredient(ItemStack[] matchingStacks) { this.matchingStacks = matchingStacks; }

  public ItemStack[] func_193365_a() { return matchingStacks; }
}
