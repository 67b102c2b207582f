/*
 * Client-side proxy. Its preInit runs the shared step first and then logs. As a client-only event
 * subscriber, it binds metadata 0 of both container items to inventory model locations named like
 * their registry names.
 */
package com.zalratix.container.containermod.proxy;

import com.zalratix.container.containermod.ContainerMod;
import com.zalratix.container.containermod.ModItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ClientProxy extends CommonProxy
{
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        ContainerMod.logger.info("ClientProxy.preInit");
    }

    /**
     * Static because the subscriber annotation registers the class itself, so only static handlers
     * receive events.
     */
    @SubscribeEvent
    static public void registerModels(ModelRegistryEvent event)
    {
        ContainerMod.logger.info("ClientProxy.registerModels");
        // "container:queue" matches the registry name set in the Queue constructor; a mismatch
        // would leave the item without its model.
        ModelLoader.setCustomModelResourceLocation(ModItems.CONTAINER_QUEUE, 0, new ModelResourceLocation(
                new ResourceLocation("container", "queue"), "inventory"));
        ModelLoader.setCustomModelResourceLocation(ModItems.CONTAINER_STACK, 0, new ModelResourceLocation(
                new ResourceLocation("container", "stack"), "inventory"));
    }
}
