/*
 * Registers the mod with Forge for game version 1.12.2 and passes each of the three loading
 * phases, in Forge's order of pre-init, init and post-init, on to a proxy chosen by side. Forge
 * fills the proxy and instance fields before any handler runs.
 */
package com.zalratix.container.containermod;

import com.zalratix.container.containermod.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = ContainerMod.MODID, name = ContainerMod.NAME, version = ContainerMod.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class ContainerMod {
    public static final String MODID = "container";
    public static final String NAME = "Container";
    public static final String VERSION = "0.3.0";

    /**
     * Class names are string constants because the annotation needs compile-time values; Forge
     * loads the client one on the client and the server one on a dedicated server.
     */
    public static final String CLIENT_PROXY = "com.zalratix.container.containermod.proxy.ClientProxy";
    public static final String SERVER_PROXY = "com.zalratix.container.containermod.proxy.ServerProxy";
    /** サイドごとのProxy分け用インスタンス */
    @SidedProxy(clientSide = CLIENT_PROXY, serverSide = SERVER_PROXY)
    public static CommonProxy proxy;
    /**
     * Passed as the mod argument when BlockDock opens its screen.
     */
    @Mod.Instance
    public static ContainerMod instance;

    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){
        logger = event.getModLog();
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event){
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event){
        proxy.postInit(event);
    }
}
