/*
 * Dock inventory that stores one container item stack in its tile data under "container" and
 * exposes two slots over it: slot 0 accepts input only and slot 1 gives output only. Each slot
 * operation reloads the container, takes its "items" list and hands ordering to the container's
 * ContainerBase subclass, so the dock behaves as a queue or a stack depending on what is docked.
 * Inserts merge into the last entry when they can and otherwise append, while reads and removals
 * go through getItemStack and extractItemStack. All list access is serialized on lockObj.
 */
package com.zalratix.container.containermod.tileentity;

import com.zalratix.container.containermod.item.ContainerBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileEntityDock extends TileEntity implements IInventory, ISidedInventory
{
	/**
	 * Guards the tile data. Java monitors are reentrant, so methods already holding this lock can
	 * call getContainer and setContainer, which lock it again.
	 */
	private final Object lockObj = new Object();

	public ItemStack getContainer()
	{
		synchronized (this.lockObj)
		{
			final NBTTagCompound forgeDataTag = this.getTileData();
			if (!forgeDataTag.func_74764_b("container"))
			{
				return ItemStack.field_190927_a;
			}
			final NBTTagCompound containerTag = (NBTTagCompound)forgeDataTag.func_74781_a("container");
			// A new stack is built from the stored tag on each call, so changes to it persist only
			// after setContainer.
			return new ItemStack(containerTag);
		}
	}

	public void setContainer(final ItemStack container)
	{
		synchronized (this.lockObj)
		{
			final NBTTagCompound forgeDataTag = this.getTileData();
			forgeDataTag.func_74782_a("container", container.serializeNBT());
		}
	}

	/**
	 * Returns null when nothing is docked, or when create is false and the tag or "items" list is
	 * absent; when create is true, the missing pieces are added.
	 */
	private NBTTagList getItemsTag(final boolean create)
	{
		final ItemStack container = this.getContainer();
		if (container.func_190926_b())
		{
			return null;
		}

		if (!container.func_77942_o())
		{
			if (!create)
			{
				return null;
			}
			container.func_77982_d(new NBTTagCompound());
			// The stack is written back because getContainer builds a fresh stack on each call.
			this.setContainer(container);
		}
		final NBTTagCompound tag = container.func_77978_p();
		if (!tag.func_74764_b("items"))
		{
			if (!create)
			{
				return null;
			}
			tag.func_74782_a("items", new NBTTagList());
		}
		return (NBTTagList)tag.func_74781_a("items");
	}

	@Override
	public String func_70005_c_()
	{
		return "";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString("");
	}

	@Override
	public int func_70302_i_()
	{
		return 2;
	}

	@Override
	public boolean func_191420_l()
	{
		synchronized (this.lockObj)
		{
			final NBTTagList itemsTag = this.getItemsTag(false);
			// Counts as empty both when nothing is docked and when the docked container has no
			// list or an empty one.
			return itemsTag == null || itemsTag.func_74745_c() == 0;
		}
	}

	@Override
	public ItemStack func_70301_a(final int index)
	{
		// Slot 0 is the input side, so it never reports or gives up contents.
		if (index == 0)
		{
			return ItemStack.field_190927_a;
		}
		synchronized (this.lockObj)
		{
			final NBTTagList itemsTag = this.getItemsTag(false);
			if (itemsTag == null)
			{
				return ItemStack.field_190927_a;
			}
			final ItemStack container = this.getContainer();
			// The cast assumes the docked item is a ContainerBase, and getItemStack then picks the
			// head or the tail depending on the subclass.
			return ((ContainerBase)container.func_77973_b()).getItemStack(itemsTag);
		}
	}

	@Override
	public ItemStack func_70298_a(final int index, final int count)
	{
		if (index == 0)
		{
			return ItemStack.field_190927_a;
		}
		synchronized (this.lockObj)
		{
			final NBTTagList itemsTag = this.getItemsTag(false);
			if (itemsTag == null)
			{
				return ItemStack.field_190927_a;
			}
			final ItemStack container = this.getContainer();
			final ItemStack item = ((ContainerBase)container.func_77973_b()).getItemStack(itemsTag);
			// For example, if the next entry holds 10 and count is 3, 7 are written back and a
			// copy of 3 is returned; a count of 10 or more removes the whole entry through
			// func_70304_b.
			if (count < item.func_190916_E())
			{
				item.func_190918_g(count);
				((ContainerBase)container.func_77973_b()).setItemStack(itemsTag, item);
				final ItemStack result = item.func_77946_l();
				result.func_190920_e(count);
				return result;
			}
			else
			{
				return this.func_70304_b(index);
			}
		}
	}

	@Override
	public ItemStack func_70304_b(final int index)
	{
		if (index == 0)
		{
			return ItemStack.field_190927_a;
		}
		synchronized (this.lockObj)
		{
			final NBTTagList itemsTag = this.getItemsTag(false);
			if (itemsTag == null)
			{
				return ItemStack.field_190927_a;
			}
			final ItemStack container = this.getContainer();
			return ((ContainerBase)container.func_77973_b()).extractItemStack(itemsTag);
		}
	}

	@Override
	public void func_70299_a(final int index, final ItemStack stack)
	{
		// Slot 1 is the output side, so writes to it are ignored.
		if (index == 1)
		{
			return;
		}
		synchronized (this.lockObj)
		{
			// create is true, so a docked container without a tag or list gets them made before
			// the insert.
			final NBTTagList itemsTag = this.getItemsTag(true);
			if (itemsTag == null)
			{
				return;
			}
			final int tagCount = itemsTag.func_74745_c();
			// The stack merges into the last entry when item, metadata and tag match and both are
			// stackable. Otherwise it is appended as a new entry.
			if (0 < tagCount)
			{
				final NBTTagCompound tailTag = (NBTTagCompound)itemsTag.func_179238_g(tagCount - 1);
				final ItemStack tail = new ItemStack(tailTag);
				if (ItemStack.func_179545_c(tail, stack) && ItemStack.func_77970_a(tail, stack) && tail.func_77985_e() && stack.func_77985_e())
				{
					// For example, a tail of 60 with a maximum of 64 plus an incoming 10 gives 70;
					// the tail is capped at 64 and the stack keeps 6.
					final int maxStackSize = tail.func_77976_d();
					tail.func_190917_f(stack.func_190916_E());
					if (maxStackSize >= tail.func_190916_E())
					{
						itemsTag.func_150304_a(tagCount - 1, tail.serializeNBT());
						return;
					}
					else
					{
						// the overflow beyond the tail's maximum stays in the stack and is appended below
						stack.func_190920_e(tail.func_190916_E() - maxStackSize);
						tail.func_190920_e(maxStackSize);
						itemsTag.func_150304_a(tagCount - 1, tail.serializeNBT());
					}
				}
			}

			itemsTag.func_74742_a(stack.serializeNBT());
		}
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(final EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_174889_b(final EntityPlayer player)
	{
	}

	@Override
	public void func_174886_c(final EntityPlayer player)
	{
	}

	@Override
	public boolean func_94041_b(final int index, final ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_174887_a_(final int id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(final int id, final int value)
	{
	}

	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
	public void func_174888_l()
	{
	}

	@Override
	public int[] func_180463_a(final EnumFacing side)
	{
		// Both slots are offered on every side, and the two checks below then limit each slot to
		// one direction.
		return new int[]{0, 1};
	}

	@Override
	public boolean func_180462_a(final int index, final ItemStack itemStackIn, final EnumFacing direction)
	{
		// Insertion needs slot 0 and a docked container, and extraction below needs slot 1 and a
		// docked container.
		return index == 0 && !this.getContainer().func_190926_b();
	}

	@Override
	public boolean func_180461_b(final int index, final ItemStack stack, final EnumFacing direction)
	{
		return index == 1 && !this.getContainer().func_190926_b();
	}
}
