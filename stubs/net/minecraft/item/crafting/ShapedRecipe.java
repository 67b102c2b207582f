// Stand-in for Minecraft 1.14.4 (not the real game): a crafting grid recipe; a space in the pattern
// is an empty ingredient.
package net.minecraft.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ShapedRecipe implements IRecipe<IInventory> {
  private final ResourceLocation id;
  private final NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
  private final ItemStack output;

  public ShapedRecipe(ResourceLocation id, JsonObject json) {
    this.id = id;
    JsonObject key = json.getAsJsonObject("key");
    // The pattern is not shrunk here; the game's recipe reader drops empty border rows and columns
    // first.
    for (JsonElement row : json.getAsJsonArray("pattern")) {
      for (char c : row.getAsString().toCharArray()) {
        ingredients.add(c == ' ' ? Ingredient.EMPTY : new Ingredient(new ItemStack[] {new ItemStack(item(key.getAsJsonObject(String.valueOf(c))))}));
      }
    }
    JsonObject result = json.getAsJsonObject("result");
    output = new ItemStack(item(result), result.has("count") ? result.get("count").getAsInt() : 1);
  }

  private static Item item(JsonObject json) {
    // An unknown item id gives air here; the game's reader throws a JsonSyntaxException instead.
    return Registry.ITEM.func_218349_b(new ResourceLocation(json.get("item").getAsString())).orElse(Items.AIR);
  }

  @Override
  public NonNullList<Ingredient> func_192400_c() { return ingredients; }

  @Override
  public ItemStack func_77571_b() { return output; }

  @Override
  public ResourceLocation func_199560_c() { return id; }
}
