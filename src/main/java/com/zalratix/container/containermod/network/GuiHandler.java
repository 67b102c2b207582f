/*
 * Builds the server-side container and the client-side screen for each GUI id. Both sides decode
 * the hand from the first extra int, read the stack held in that hand, and for the queue and stack
 * ids wrap it in a ContainerContainer with the matching inventory type. The client then wraps that
 * container in a GuiContainerContainer. The dock id instead reuses the player's field_71070_bA
 * object, which the client casts to DockContainer.
 */
package com.zalratix.container.containermod.network;

import com.zalratix.container.containermod.client.gui.GuiContainerContainer;
import com.zalratix.container.containermod.client.gui.GuiDockContainer;
import com.zalratix.container.containermod.inventory.ContainerContainer;
import com.zalratix.container.containermod.inventory.DockContainer;
import com.zalratix.container.containermod.inventory.QueueInventory;
import com.zalratix.container.containermod.inventory.StackInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * GUIを開くための機能を提供する。
 */
public class GuiHandler implements IGuiHandler
{
	/** dockを開く際に指定するID。 */
	public static final int OPEN_GUI_DOCK_ID = 0;

	/** 待ち行列を表すコンテナアイテムを開く際に指定するID。 */
	public static final int OPEN_GUI_QUEUE_ID = 1;

	/** 積み上げを表すコンテナアイテムを開く際に指定するID。 */
	public static final int OPEN_GUI_STACK_ID = 2;

	@Override
	public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int handId, final int unused1, final int unused2)
	{
		// This must decode the same way Queue and Stack encode it, and any value other than 1
		// falls back to the main hand.
		final EnumHand hand = handId == 1 ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND;
		final ItemStack container = player.func_184586_b(hand);
		switch (id)
		{
			case GuiHandler.OPEN_GUI_DOCK_ID:
			{
				return player.field_71070_bA;
			}
			case GuiHandler.OPEN_GUI_QUEUE_ID:
			{
				return new ContainerContainer(container, new QueueInventory(container), player.field_71071_by, hand);
			}
			case GuiHandler.OPEN_GUI_STACK_ID:
			{
				return new ContainerContainer(container, new StackInventory(container), player.field_71071_by, hand);
			}
			// Unknown ids return null, so no GUI element is produced for them.
			default:
			{
				return null;
			}
		}
	}

	@Override
	public Object getClientGuiElement(final int id, final EntityPlayer player, final World world, final int handId, final int unused1, final int unused2)
	{
		final EnumHand hand = handId == 1 ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND;
		final ItemStack container = player.func_184586_b(hand);
		switch (id)
		{
			case GuiHandler.OPEN_GUI_DOCK_ID:
			{
				// The cast throws ClassCastException if field_71070_bA is not a DockContainer when
				// this id arrives.
				return new GuiDockContainer((DockContainer)player.field_71070_bA);
			}
			case GuiHandler.OPEN_GUI_QUEUE_ID:
			{
				return new GuiContainerContainer(new ContainerContainer(container, new QueueInventory(container), player.field_71071_by, hand));
			}
			case GuiHandler.OPEN_GUI_STACK_ID:
			{
				return new GuiContainerContainer(new ContainerContainer(container, new StackInventory(container), player.field_71071_by, hand));
			}
			default:
			{
				return null;
			}
		}
	}
}
