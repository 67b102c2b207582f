package com.zalratix.container.util;

import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;

public class NBTTagListUtil
{
	// Inserts nbt at index 0 by shifting every existing element one slot back
	public static void prepend(ListNBT list, INBT nbt)
	{
		int count = list.size();
		// [a,b] becomes [x,a], then b is appended. An empty list only gets the add.
		for(int i = 0; i < count; i++)
		{
			INBT next = list.get(i);
			list.set(i, nbt);
			nbt = next;
		}
		list.add(nbt);
	}
}
