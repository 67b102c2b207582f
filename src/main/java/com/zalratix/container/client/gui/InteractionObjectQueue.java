/*
 * Builds a ContainerContainer over a held stack when asked. The constructor keeps the stack and a
 * hand. Each request wraps that stack in a new QueueInventory and passes the stack, the inventory,
 * the player's inventory and the hand to the container. The identifier is fixed, the text getters
 * return null and the flag is false.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.ContainerContainer;
import com.zalratix.container.inventory.QueueInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IInteractionObject;

public final class InteractionObjectQueue implements IInteractionObject
{
	private final EnumHand hand;
	private final ItemStack queue;
	public InteractionObjectQueue(ItemStack stack, EnumHand hand)
	{
		this.hand = hand;
		queue = stack;
	}
	@Override
	public ITextComponent func_200201_e()
	{
		return null;
	}

	@Override
	public ITextComponent func_200200_C_()
	{
		return null;
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public Container func_174876_a(InventoryPlayer inv, EntityPlayer player)
	{
		// The same stack reference goes both to the container and to the QueueInventory built
		// around it. A new inventory is made on each call, so this object holds no inventory state
		// of its own.
		return new ContainerContainer(queue, new QueueInventory(queue), inv, hand);
	}

	@Override
	public String func_174875_k()
	{
		return "container:queue_gui";
	}
}
