/*
 * An item-stack list that accepts reads and writes past its end. Out-of-range reads return
 * ItemStack.field_190927_a, and out-of-range writes grow the list by padding the gap.
 */
package com.zalratix.container.util;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class GrowableItemStackList extends NonNullItemStackList
{
    private final ArrayList<ItemStack> list;

    private GrowableItemStackList(ArrayList<ItemStack> list)
    {
        // The same ArrayList backs the parent and this field, so appends here are seen by
        // super.get and size().
        super(list, ItemStack.field_190927_a);
        this.list = list;
    }

    public GrowableItemStackList(int capacity)
    {
        this(new ArrayList<>(capacity));
    }

    @Override
    public ItemStack get(int index)
    {
        // A read past the end gives the default stack instead of throwing.
        return index < size() ? super.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack set(int index, ItemStack element)
    {
        if (index < size())
        {
            return super.set(index, element);
        }

        // For example, with size 2, set(5, x) appends defaults at 2, 3 and 4, then x at 5, and
        // returns the default.
        for (int i = size(); i < index; i++)
        {
            list.add(ItemStack.field_190927_a);
        }
        list.add(element);
        return ItemStack.field_190927_a;
    }

}
