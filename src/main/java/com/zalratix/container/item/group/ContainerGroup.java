/*
 * Defines the single creative item group named "container", which shows a new CONTAINER_DOCK stack
 * as its display stack.
 */
package com.zalratix.container.item.group;

import com.zalratix.container.init.Items;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public final class ContainerGroup extends ItemGroup {

    public static final ItemGroup INSTANCE = new ContainerGroup();

    private ContainerGroup() {
        super("container");
    }

    @Override
    public ItemStack func_78016_d() {

        return new ItemStack(Items.CONTAINER_DOCK);
    }
}
