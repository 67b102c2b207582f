/*
 * Base for container items that keep their contents as a list of item compounds under the "items"
 * key of the stack's tag. Subclasses decide which end of that list is read, overwritten and
 * extracted, and how a display position maps to a list index. The tooltip code here walks the list
 * through getTagCompoundAtIndex, so entries appear in the subclass's order. Each instance
 * registers under the "container" domain with its given name, and processEvent binds its inventory
 * model on the client.
 */
package com.zalratix.container.containermod.item;

import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * コンテナアイテムの基底実装。
 */
public abstract class ContainerBase extends Item
{
	/**
	 * インスタンスを作成する。
	 *
	 * @param name アイテムの名前。
	 */
	protected ContainerBase(final String name)
	{
		// The registry domain is fixed to "container", and the same name also forms the
		// "container."-prefixed key on the next line, so the two stay in step.
		this.setRegistryName(new ResourceLocation("container", name));
		this.func_77655_b("container." + name);
		this.func_77625_d(1);
	}

	/**
	 * アイテムリストからアイテムを抽出する。
	 *
	 * @param itemsTag アイテムリストのNBTタグ。
	 * @return {@link net.minecraft.item.ItemStack ItemStack}。
	 */
	public abstract ItemStack extractItemStack(final NBTTagList itemsTag);

	/**
	 * アイテムリストから次に取り出されるアイテムを取得する。
	 *
	 * @param itemsTag アイテムリストのNBTタグ。
	 * @return {@link net.minecraft.item.ItemStack ItemStack}。
	 */
	public abstract ItemStack getItemStack(final NBTTagList itemsTag);

	/**
	 * アイテムリストの次に取り出される位置にアイテムを設定する。
	 *
	 * @param itemsTag アイテムリストのNBTタグ。
	 * @param item 設定するアイテムの{@link net.minecraft.item.ItemStack ItemStack}。
	 */
	public abstract void setItemStack(final NBTTagList itemsTag, final ItemStack item);

	/**
	 * リスト領域にあるNBTタグを取得する。
	 *
	 * @param itemsTag リスト領域のNBTタグ。
	 * @param tagCount NBTタグの個数。
	 * @param index 取得するNBTタグの位置。
	 * @return {@link net.minecraft.nbt.NBTTagCompound NBTTagCompound}。
	 */
	protected abstract NBTTagCompound getTagCompoundAtIndex(NBTTagList itemsTag, int tagCount, int index);

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(final ItemStack container, final World world, final List<String> tooltip, final ITooltipFlag advanced)
	{
		if (container.func_77942_o())
		{
			final NBTTagCompound tag = container.func_77978_p();
			if (tag.func_74764_b("items"))
			{
				final NBTTagList itemsTag = (NBTTagList)tag.func_74781_a("items");
				final int tagCount = itemsTag.func_74745_c();
				// Shows at most five entries: for a list of 8, the loop covers positions 0 to 4
				// and the check after the loop reports the remaining 3.
				for (int i = 0; i < Math.min(tagCount, 5); i++)
				{
					// The subclass maps each position, so position 0 is the next item out: the
					// head for Queue and the tail for Stack.
					final NBTTagCompound itemTag = this.getTagCompoundAtIndex(itemsTag, tagCount, i);
					final ItemStack item = new ItemStack(itemTag);
					tooltip.add(I18n.func_135052_a("tooltip.container.itemstack.item", item.func_82833_r(), item.func_190916_E()));
				}
				if (5 < tagCount)
				{
					tooltip.add(I18n.func_135052_a("tooltip.container.itemstack.remaining", tagCount - 5));
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void processEvent(final ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(this.getRegistryName(), "inventory"));
	}
}
