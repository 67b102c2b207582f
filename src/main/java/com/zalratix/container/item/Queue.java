/*
 * First-in, first-out container. The shared merge appends entries at the end of the list, while
 * reads, replacements, pops and tooltip listing all use the front, index 0.
 */
package com.zalratix.container.item;

import com.zalratix.container.inventory.ContainerInventory;
import com.zalratix.container.inventory.QueueInventory;
import com.zalratix.container.util.EnumContainer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * This class represents "Queue".
 * It means "First in, first out".
 */
public class Queue extends ItemContainer {

	public Queue() {
		super("queue");
	}

	@Override
	public String toString() {
		return "queue";
	}

	@Override
	public ContainerInventory createInventory(ItemStack itemStack) {
		return new QueueInventory(itemStack);
	}

	@Override
	public ItemStack extractItemStack(ListNBT itemsTag) {
		// Removing index 0 shifts the remaining entries down, so the next oldest becomes the
		// front. An empty list yields the empty stack.
		return itemsTag.isEmpty() ? ItemStack.field_190927_a : ItemStack.func_199557_a((CompoundNBT) itemsTag.remove(0));
	}

	@Override
	public EnumContainer getEnumContainer() {
		return EnumContainer.QUEUE;
	}

	@Override
	public ItemStack getItemStack(ListNBT itemsTag) {
		// queueはFIFO。最後に入れたものが最後に取り出される。
		// したがって入れ子構造を下層から取り出していく。
		return itemsTag.isEmpty() ? ItemStack.field_190927_a : ItemStack.func_199557_a((CompoundNBT) itemsTag.get(0));
	}

	@Override
	public void setItemStack(ListNBT itemsTag, ItemStack item) {
		// Replaces the front entry. Unlike the reads, this has no empty check, so the list must
		// hold at least one entry.
		itemsTag.set(0, item.serializeNBT());
	}

	@Override
	protected CompoundNBT getTagCompoundAtIndex(ListNBT itemsTag, int tagCount, int index) {
		return (CompoundNBT) itemsTag.get(index);
	}

}
