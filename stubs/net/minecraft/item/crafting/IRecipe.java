// Stand-in for Minecraft 1.14.4 (not the real game): a recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public interface IRecipe<C extends IInventory> {
  NonNullList<Ingredient> func_192400_c();

  ItemStack func_77571_b();

  ResourceLocation func_199560_c();
}
