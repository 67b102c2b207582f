// Stand-in for Minecraft 1.14.4 (not the real game): the server's recipes, read from the data file
// data/minecraft/recipes.json on the class path (id -> shaped recipe).
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public class RecipeManager {
  private final Map<ResourceLocation, IRecipe<?>> recipes = new LinkedHashMap<>();

  public RecipeManager() {
    try (Reader reader = new InputStreamReader(RecipeManager.class.getResourceAsStream("/data/minecraft/recipes.json"), StandardCharsets.UTF_8)) {
      JsonObject all = JsonParser.parseReader(reader).getAsJsonObject();
      all.entrySet().forEach(e -> {
        ResourceLocation id = new ResourceLocation(e.getKey());
        // Every entry becomes a shaped recipe, unlike Minecraft, which reads each recipe's own
        // type from data packs and also has shapeless, smelting and other kinds.
        recipes.put(id, new ShapedRecipe(id, e.getValue().getAsJsonObject()));
      });
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read the recipes", e);
    }
  }

  public Stream<ResourceLocation> func_215378_c() { return recipes.keySet().stream(); }

  public Optional<? extends IRecipe<?>> func_215367_a(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }
}
