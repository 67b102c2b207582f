/*
 * Lifecycle hooks shared by client and server. init registers GuiHandler for the mod instance,
 * which the items' openGui calls depend on. The item registry event adds both container items.
 * Subclasses extend preInit and the other hooks by calling super first.
 */
package com.zalratix.container.containermod.proxy;

import com.zalratix.container.containermod.ContainerMod;
import com.zalratix.container.containermod.ModItems;
import com.zalratix.container.containermod.network.GuiHandler;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

@Mod.EventBusSubscriber
public class CommonProxy
{
    public void preInit(FMLPreInitializationEvent event)
    {
        ContainerMod.logger.info("CommonProxy.preInit");
    }

    public void init(FMLInitializationEvent event)
    {
        ContainerMod.logger.info("CommonProxy.init");
        // Without this registration, the ids passed to openGui have no handler, so no screen or
        // container is created.
        NetworkRegistry.INSTANCE.registerGuiHandler(ContainerMod.instance, new GuiHandler());
    }

    public void postInit(FMLPostInitializationEvent event)
    {
        ContainerMod.logger.info("CommonProxy.postInit");
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event)
    {
        ContainerMod.logger.info("CommonProxy.registerBlocks");
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        ContainerMod.logger.info("CommonProxy.registerItems");
        // Both items come from ModItems and must already carry the registry names set in their
        // constructors.
        event.getRegistry().register(ModItems.CONTAINER_QUEUE);
        event.getRegistry().register(ModItems.CONTAINER_STACK);
    }
}
