/*
 * Last-in, first-out container. The merge appends at the end of the list, and this class reads,
 * replaces and pops that same last entry, so the newest items come out first.
 */
package com.zalratix.container.item;

import com.zalratix.container.inventory.ContainerInventory;
import com.zalratix.container.inventory.StackInventory;
import com.zalratix.container.util.EnumContainer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * This class represents "Stack".
 * It means "First in, last out".
 */
public class Stack extends ItemContainer {

	public Stack() {
		super("stack");
	}

	@Override
	public String toString() {
		return "stack";
	}

	@Override
	public ContainerInventory createInventory(ItemStack itemStack) {
		return new StackInventory(itemStack);
	}

	@Override
	public ItemStack extractItemStack(ListNBT itemsTag) {
		// Pops the last entry. For example, with three entries index 2 is removed and index 1
		// becomes the top.
		return itemsTag.isEmpty() ? ItemStack.field_190927_a : ItemStack.func_199557_a((CompoundNBT) itemsTag.remove(itemsTag.size()-1));
	}

	@Override
	public EnumContainer getEnumContainer() {
		return EnumContainer.STACK;
	}

	@Override
	public ItemStack getItemStack(ListNBT itemsTag) {
		// stackは最後に入れたものが最初に取り出される。
		return itemsTag.isEmpty() ? ItemStack.field_190927_a : ItemStack.func_199557_a((CompoundNBT) itemsTag.get(itemsTag.size()-1));
	}

	@Override
	public void setItemStack(ListNBT itemsTag, ItemStack item) {
		// Overwrites the top at size-1. An empty list would give index -1, so at least one entry
		// must exist.
		itemsTag.set(itemsTag.size()-1, item.serializeNBT());
	}

	@Override
	protected CompoundNBT getTagCompoundAtIndex(ListNBT itemsTag, int tagCount, int index) {
		// Maps tooltip position to list index counting from the end. With tagCount 8, index 0
		// reads entry 7 and index 4 reads entry 3, so the tooltip shows the newest five first.
		return (CompoundNBT) itemsTag.get(tagCount - (index+1));
	}

}
