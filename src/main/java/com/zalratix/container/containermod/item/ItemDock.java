/*
 * Block item for the dock: the constructor creates its BlockDock, reuses that block's registry
 * name and builds the "container.dock" key, and processEvent binds a model for metadata 0 on the
 * client.
 */
package com.zalratix.container.containermod.item;

import com.zalratix.container.containermod.block.BlockDock;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Dockを表すアイテム。
 */
public class ItemDock extends ItemBlock
{
	/** アイテムの名前。 */
	public static final String NAME = "dock";

	/**
	 * インスタンスを作成する。
	 */
	public ItemDock()
	{
		super(new BlockDock(NAME));
		this.setRegistryName(field_150939_a.getRegistryName());
		this.func_77655_b("container." + NAME);
	}

	@SideOnly(Side.CLIENT)
	public void processEvent(final ModelRegistryEvent event)
	{
		// The model variant is passed as null here, unlike the "inventory" variant that
		// ContainerBase uses.
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(this.getRegistryName(), null));
	}
}
