/*
 * First-in, first-out container item that reads, overwrites and removes entries at index 0 of the
 * items list, so the oldest entry leaves first while the dock adds new ones at the end.
 * Right-clicking opens the queue GUI through GuiHandler, with the hand encoded as 1 for the off
 * hand and 0 otherwise.
 */
package com.zalratix.container.containermod.item;

import com.zalratix.container.containermod.ContainerMod;
import com.zalratix.container.containermod.network.GuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * 待ち行列を表すコンテナアイテム。
 */
public class Queue extends ContainerBase
{
	/**
	 * インスタンスを作成する。
	 */
	public Queue()
	{
		super("queue");
	}

	@Override
	public ItemStack extractItemStack(final NBTTagList itemsTag)
	{
		// An empty list yields the empty stack instead of reading index 0.
		if (itemsTag.func_82582_d())
		{
			return ItemStack.field_190927_a;
		}
		else
		{
			return new ItemStack((NBTTagCompound)itemsTag.func_74744_a(0));
		}
	}

	@Override
	public ItemStack getItemStack(final NBTTagList itemsTag)
	{
		if (itemsTag.func_82582_d())
		{
			return ItemStack.field_190927_a;
		}
		else
		{
			return new ItemStack((NBTTagCompound)itemsTag.func_179238_g(0));
		}
	}

	@Override
	public void setItemStack(final NBTTagList itemsTag, final ItemStack item)
	{
		itemsTag.func_150304_a(0, item.serializeNBT());
	}

	@Override
	protected NBTTagCompound getTagCompoundAtIndex(final NBTTagList itemsTag, final int tagCount, final int index)
	{
		// Display position equals list index, so position 0 is the head that extractItemStack
		// takes next.
		return (NBTTagCompound)itemsTag.func_179238_g(index);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(final World worldIn, final EntityPlayer playerIn, final EnumHand handIn)
	{
		final ItemStack queue = playerIn.func_184586_b(handIn);
		// The hand is packed into the first of the three int arguments, and GuiHandler decodes 1
		// as the off hand and anything else as the main hand.
		playerIn.openGui(
			ContainerMod.instance,
			GuiHandler.OPEN_GUI_QUEUE_ID,
			worldIn,
			handIn == EnumHand.OFF_HAND ? 1 : 0,
			0,
			0
		);
		return ActionResult.newResult(EnumActionResult.SUCCESS, queue);
	}
}
