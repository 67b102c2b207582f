/*
 * Mirrors the queue variant but wraps the held stack in a StackInventory. The stack and hand are
 * fixed at construction and passed, with the player's inventory, to a new ContainerContainer on
 * each request. The identifier is "container:stack_gui"; the text getters return null and the flag
 * is false.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.ContainerContainer;
import com.zalratix.container.inventory.StackInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IInteractionObject;

public final class InteractionObjectStack implements IInteractionObject
{
	private final EnumHand hand;
	private final ItemStack stack;
	public InteractionObjectStack(ItemStack stack, EnumHand hand)
	{
		this.hand = hand;
		this.stack = stack;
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
		// The stack is passed twice, as the container's item and as the source of the new
		// StackInventory. Nothing is cached between calls.
		return new ContainerContainer(stack, new StackInventory(stack), inv, hand);
	}

	@Override
	public String func_174875_k()
	{
		return "container:stack_gui";
	}
}
