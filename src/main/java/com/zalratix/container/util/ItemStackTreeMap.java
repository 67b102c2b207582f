/*
 * A TreeMap that merges item stacks sharing a key, which keySelector derives from each stack and
 * the comparator orders.
 */
package com.zalratix.container.util;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

public class ItemStackTreeMap<K> extends TreeMap<K, ItemStack>
{
    private static final long serialVersionUID = 3146541925961854283L;

    protected final Function<ItemStack, K> keySelector;

    public ItemStackTreeMap(Comparator<K> comparator, Function<ItemStack, K> keySelector)
    {
        super(comparator);
        this.keySelector = keySelector;
    }

    public void add(ItemStack itemstack)
    {
        K key = keySelector.apply(itemstack);
        // A stack whose key the comparator finds equal adds its func_190916_E to the stored stack
        // through func_190917_f. Otherwise the incoming stack object itself is stored.
        if (containsKey(key))
        {
            get(key).func_190917_f(itemstack.func_190916_E());
        }
        else
        {
            put(key, itemstack);
        }
    }
}
