/*
 * Last-in, first-out container item in which every read, overwrite and removal targets the final
 * entry of the items list, so the newest entry leaves first. Right-clicking opens the stack GUI
 * through GuiHandler with the same hand encoding as Queue.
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
 * 積み上げを表すコンテナアイテム。
 */
public class Stack extends ContainerBase
{
	/**
	 * インスタンスを作成する。
	 */
	public Stack()
	{
		super("stack");
	}

	@Override
	public ItemStack extractItemStack(final NBTTagList itemsTag)
	{
		if (itemsTag.func_82582_d())
		{
			return ItemStack.field_190927_a;
		}
		else
		{
			// The index is the count minus one, which is the last entry, and the empty check above
			// keeps it from becoming -1.
			return new ItemStack((NBTTagCompound)itemsTag.func_74744_a(itemsTag.func_74745_c() - 1));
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
			return new ItemStack((NBTTagCompound)itemsTag.func_179238_g(itemsTag.func_74745_c() - 1));
		}
	}

	@Override
	public void setItemStack(final NBTTagList itemsTag, final ItemStack item)
	{
		// There is no empty check here, so the list must hold an entry; the dock only calls this
		// after getItemStack returned a stack larger than the requested count.
		itemsTag.func_150304_a(itemsTag.func_74745_c() - 1, item.serializeNBT());
	}

	@Override
	protected NBTTagCompound getTagCompoundAtIndex(final NBTTagList itemsTag, final int tagCount, final int index)
	{
		// Reverses the order: with 4 entries, position 0 maps to index 3 and position 3 maps to
		// index 0, so the tooltip lists the newest entry first.
		return (NBTTagCompound)itemsTag.func_179238_g(tagCount - (index + 1));
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(final World worldIn, final EntityPlayer playerIn, final EnumHand handIn)
	{
		final ItemStack stack = playerIn.func_184586_b(handIn);
		playerIn.openGui(
			ContainerMod.instance,
			GuiHandler.OPEN_GUI_STACK_ID,
			worldIn,
			handIn == EnumHand.OFF_HAND ? 1 : 0,
			0,
			0
		);
		return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
	}
}
