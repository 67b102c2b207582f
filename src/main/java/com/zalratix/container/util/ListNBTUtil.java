/*
 * Inserts an element at index 0 of a ListNBT, shifting every existing entry one place right.
 */
package com.zalratix.container.util;

import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;

public class ListNBTUtil
{
    public static void prepend(ListNBT list, INBT nbt)
    {
        int count = list.size();
        // For example, prepending x to [a, b] sets slot 0 to x, then slot 1 to a, and appends b,
        // giving [x, a, b].
        for (int i = 0; i < count; i++)
        {
            INBT compound = list.get(i);
            list.set(i, nbt);
            nbt = compound;
        }
        list.add(nbt);
    }
}
