/*
 * Plain item registered as "container:pickup_upgrade" with a stack size of 1 and a client-side
 * inventory model.
 */
package com.zalratix.container.item;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PickupUpgrade extends Item {

    /**
     * The resulting registry name is the exact string that the pickup handler looks for in a
     * container's "upgrade" tag.
     */
    private static final String NAME = "pickup_upgrade";

    public PickupUpgrade() {
        setRegistryName(new ResourceLocation("container", NAME));
        func_77655_b("container." + NAME);
        func_77625_d(1);
    }

    @SideOnly(Side.CLIENT)
    public void processEvent(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
