/*
 * Item form of the dock block, shown in the mod's group and named after the block. It sets no
 * stack-size limit.
 */
package com.zalratix.container.item;

import com.zalratix.container.block.BlockDock;
import com.zalratix.container.item.group.ContainerGroup;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;

public class ItemDock extends BlockItem {

	public ItemDock() {
		super(new BlockDock("dock"), new Properties().func_200916_a(ContainerGroup.INSTANCE));
		setRegistryName(func_179223_d().getRegistryName());
	}
}
