/*
 * Map key for an ItemStack. It captures the stack's item, its func_77952_i value and its tag at
 * construction, and ignores the count.
 */
package com.zalratix.container.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class RecipeKey
{
    private final ItemStack base;
    private final Item item;
    private final int meta;
    private final CompoundNBT tag;

    public RecipeKey(ItemStack stack)
    {
        // The original stack is kept so callers can recover it from a matched key.
        base = stack;
        item = stack.func_77973_b();
        meta = stack.func_77952_i();
        tag = stack.func_77978_p();
    }

    public static boolean compare(CompoundNBT tag1, CompoundNBT tag2)
    {
        // Two tags match when both are non-null and equal, or when both are null.
        return tag1 != null && tag2 != null ? tag1.equals(tag2) : tag1 == tag2;
    }

    public ItemStack getBase()
    {
        return base;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof RecipeKey)
        {
            RecipeKey x = (RecipeKey) obj;
            // The item is compared by reference.
            return x.item == item && x.meta == meta
                    && compare(x.tag, this.tag);
        }
        return false;
    }

    /**
     * Equal keys share the same item, meta and equal tags, so they always produce the same sum.
     */
    @Override
    public int hashCode()
    {
        // hopefully unique enough
        return item.hashCode() + meta + (tag != null ? tag.hashCode() : 0);
    }
}
