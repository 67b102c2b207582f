/*
 * Upgrade item that compresses the item list stored under "items" in a container stack's tag.
 * postInit reads the server's recipes and maps the key of each recipe made of nine identical
 * ingredients to that recipe's output. compress then totals the stored items by key, turns every
 * full nine into one output item, splits everything into stacks of at most 64, merges them through
 * a pseudo container and writes back the non-empty slots. postInit must run before compress, or
 * the map stays empty and items are only re-stacked.
 */
package com.zalratix.container.item.upgrade;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.inventory.ContainerPseudo;
import com.zalratix.container.inventory.InventoryPseudo;
import com.zalratix.container.util.EnumUpgrade;
import com.zalratix.container.util.RecipeKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;

public class CompressUpgrade extends ItemUpgrade {
    /**
     * Maps a recipe key to the output of its nine-of-the-same recipe. Only postInit fills it, and
     * a later recipe with the same key replaces an earlier one.
     */
    private final HashMap<RecipeKey, ItemStack> map = new HashMap<>();

    public CompressUpgrade() {
        super("compress_upgrade");
    }

    /**
     * Compares each ingredient's matching stacks with the first ingredient's. A list of zero or
     * one ingredients counts as all the same.
     */
    private static boolean areIngredientsAllSame(NonNullList<Ingredient> ingredients) {
        for (int i = 1; i < ingredients.size(); i++) {
            if (!areItemStacksAllSame(ingredients.get(0).func_193365_a(), ingredients.get(i).func_193365_a())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lengths and positions must both match, so the same stacks in a different order count as
     * different.
     */
    private static boolean areItemStacksAllSame(ItemStack[] first, ItemStack[] second) {
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (!compare(first[i], second[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean compare(ItemStack first, ItemStack second) {
        return ItemStack.func_77989_b(first, second);
    }

    // Splits the count into stacks of at most 64 items.
    private void addStack(NonNullList<ItemStack> list, ItemStack stack, int count) {
        // Each pass sets the template's count and adds a copy, so 130 gives 64, 64 and 2, and a
        // count of zero adds nothing. The passed stack keeps the last count set.
        for (; 0 < count; count -= 64) {
            stack.func_190920_e(Math.min(count, 64));
            list.add(stack.func_77946_l());
        }
    }

    // Turns every full set of nine into the compressed item, the rest stays as is.
    private void addStack(NonNullList<ItemStack> list, RecipeKey key, ItemStack stack, int count) {
        // The recipe output's own count is overwritten, so each nine gives one item: 20 items with
        // a known key become 2 compressed items plus 2 left as they are.
        if (map.containsKey(key)) {
            ItemStack compressed = map.get(key).func_77946_l();
            addStack(list, compressed, count / 9);
            count %= 9;
        }
        addStack(list, stack, count);
    }

    private NonNullList<ItemStack> createCompressedList(ListNBT items) {
        HashMap<RecipeKey, Integer> count = new HashMap<>();
        ArrayList<RecipeKey> keys = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            CompoundNBT nbt = items.func_150305_b(i);
            ItemStack stack = ItemStack.func_199557_a(nbt);
            RecipeKey key = new RecipeKey(stack);
            // Counts of stacks with equal keys are summed over the whole list. keys keeps
            // first-seen order, so the output follows the input's order.
            count.put(key, count.getOrDefault(key, 0) + stack.func_190916_E());
            if (!keys.contains(key)) {
                keys.add(key);
            }
        }
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (RecipeKey key : keys) {
            addStack(list, key, key.getBase().func_77946_l(), count.get(key));
        }
        return list;
    }

    private ListNBT compress(ListNBT items) {
        NonNullList<ItemStack> list = createCompressedList(items);
        // The inventory has one slot per produced stack, so the result never has more entries than
        // the produced list. Slots left empty are skipped below.
        InventoryPseudo inv = new InventoryPseudo(list.size());
        ContainerPseudo container = new ContainerPseudo(inv);
        for (ItemStack stack : list) {
            container.mergeItemStackPublic(stack);
        }
        ListNBT compressed = new ListNBT();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_190926_b()) {
                continue;
            }
            compressed.add(stack.serializeNBT());
        }
        return compressed;
    }

    /**
     * A stack without a tag, or whose tag has no "items" entry, is left untouched; otherwise the
     * list is replaced in the stack's own tag.
     */
    public void compress(ItemStack container) {
        if (!container.func_77942_o()) {
            return;
        }
        CompoundNBT compound = container.func_77978_p();
        if (!compound.func_74764_b("items")) {
            return;
        }
        ListNBT itemsTag = compound.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
        itemsTag = compress(itemsTag);
        compound.func_218657_a("items", itemsTag);
    }

    public void postInit() {
        RecipeManager recipeManager = ContainerMod.INSTANCE.server.func_199529_aN();
        recipeManager.func_215378_c().forEach(id -> {
            Optional<? extends IRecipe<?>> optional = recipeManager.func_215367_a(id);
            if (optional.isPresent()) {
                IRecipe<?> recipe = optional.get();
                NonNullList<Ingredient> ingredients = recipe.func_192400_c();
                if ((ingredients.size() == 9) && (areIngredientsAllSame(ingredients))) {
                    ItemStack[] matching = ingredients.get(0).func_193365_a();
                    // Ingredients matching nothing would pass the all-same check, so they are
                    // skipped here. The return only leaves this recipe's lambda.
                    if (matching.length < 1) {
                        return;
                    }
                    RecipeKey key = new RecipeKey(matching[0]);
                    map.put(key, recipe.func_77571_b());
                }
            }
        });
    }

    @Override
    public EnumUpgrade getUpgrade() {

        return EnumUpgrade.COMPRESS;
    }
}
