/*
 * Base for upgrade items: each subclass passes a name that becomes its registry id in the
 * "container" namespace, is placed in the shared container group, and reports its EnumUpgrade.
 */
package com.zalratix.container.item.upgrade;

import com.zalratix.container.item.group.ContainerGroup;
import com.zalratix.container.util.EnumUpgrade;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public abstract class ItemUpgrade extends Item {

    protected ItemUpgrade(String name) {
        super(new Item.Properties()
                .func_200916_a(ContainerGroup.INSTANCE));
        this.setRegistryName(new ResourceLocation("container", name));
    }

    public abstract EnumUpgrade getUpgrade();
}
