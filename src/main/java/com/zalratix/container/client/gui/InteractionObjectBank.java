/*
 * Supplies a bank container tied to a hand. The hand given at construction is handed to every
 * BankContainer built from the player's inventory, under the fixed identifier
 * "container:bank_hand_gui". The two text getters return null and the flag returns false.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.BankContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IInteractionObject;

public final class InteractionObjectBank implements IInteractionObject
{
	/**
	 * Final, so each container this object builds gets the same hand.
	 */
	private final EnumHand hand;
	public InteractionObjectBank(EnumHand hand)
	{
		this.hand = hand;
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
		return new BankContainer(inv, hand);
	}

	@Override
	public String func_174875_k()
	{
		return "container:bank_hand_gui";
	}

}
