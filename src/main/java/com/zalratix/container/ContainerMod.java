/*
 * Mod entry point: the constructor publishes the single instance, adds the client and common setup
 * listeners on the mod bus, and registers itself on the Forge bus for server events. The registry
 * fills the object-holder fields with the container and tile entity types registered under the
 * "container" namespace. Client setup pairs six of those container types with their screens, and
 * common setup starts the packet channel. The server field is set only between the server starting
 * and stopping events, so it shows whether a server runs in this process.
 */
package com.zalratix.container;

import com.zalratix.container.client.gui.GuiBankContainer;
import com.zalratix.container.client.gui.GuiContainerContainer;
import com.zalratix.container.client.gui.GuiDockContainer;
import com.zalratix.container.init.Items;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.inventory.ContainerContainer;
import com.zalratix.container.inventory.ContainerPseudo;
import com.zalratix.container.inventory.DockContainer;
import com.zalratix.container.network.PacketHandler;
import com.zalratix.container.tileentity.TileEntityBank;
import com.zalratix.container.tileentity.TileEntityDock;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("container")
public class ContainerMod {
  public static final String MODID = "container";
  /**
   * Assigned in the constructor; GuiBankContainer reaches the server field through this reference.
   */
  public static ContainerMod INSTANCE;
  public static Logger LOGGER = LogManager.getLogger();

  /**
   * Each holder is filled by the registry from the id in its annotation and stays null until a
   * type with that id is registered; the _m and _o ids match those GenericNCP builds from the main
   * or off hand.
   */
  @ObjectHolder("container:bank_m")
  public static ContainerType<BankContainer> CONTAINER_BANK_M;
  @ObjectHolder("container:bank_o")
  public static ContainerType<BankContainer> CONTAINER_BANK_O;
  @ObjectHolder("container:bank_t")
  public static ContainerType<BankContainer> CONTAINER_BANK_T;
  @ObjectHolder("container:container_m")
  public static ContainerType<ContainerContainer> CONTAINER_CONTAINER_M;
  @ObjectHolder("container:container_o")
  public static ContainerType<ContainerContainer> CONTAINER_CONTAINER_O;
  @ObjectHolder("container:dock_container")
  public static ContainerType<DockContainer> CONTAINER_DOCK;
  @ObjectHolder("container:pseudo")
  public static ContainerType<ContainerPseudo> CONTAINER_PSEUDO;
  @ObjectHolder("container:bank")
  public static TileEntityType<TileEntityBank> TILE_ENTITY_BANK;
  @ObjectHolder("container:dock")
  public static TileEntityType<TileEntityDock> TILE_ENTITY_DOCK;

  /**
   * Set only while a server runs in this process. It is null on a client joined to a remote
   * server, and GuiBankContainer uses that null to decide whether to send InitializeBankMessage.
   */
  public MinecraftServer server;

  /**
   * The side is decided by the current thread's group: threads in Forge's server thread group
   * count as server, and every other thread counts as client.
   */
  public static LogicalSide getSide() {
    return Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER ? LogicalSide.SERVER : LogicalSide.CLIENT;
  }

  /**
   * Takes String.format placeholders, not Log4j's {} placeholders; for example, info("slot %d", 3)
   * logs "slot 3".
   */
  public static void info(final String format, final Object... args) {
    LOGGER.info(String.format(format, args));
  }

  /**
   * Client-only: each container type is linked to the screen constructor the client uses when the
   * server opens that container; the pseudo type gets no screen here.
   */
  @OnlyIn(Dist.CLIENT)
  private void registerClientContainerTypes() {
    ScreenManager.func_216911_a(CONTAINER_BANK_M, GuiBankContainer::new);
    ScreenManager.func_216911_a(CONTAINER_BANK_O, GuiBankContainer::new);
    ScreenManager.func_216911_a(CONTAINER_BANK_T, GuiBankContainer::new);
    ScreenManager.func_216911_a(CONTAINER_CONTAINER_M, GuiContainerContainer::new);
    ScreenManager.func_216911_a(CONTAINER_CONTAINER_O, GuiContainerContainer::new);
    ScreenManager.func_216911_a(CONTAINER_DOCK, GuiDockContainer::new);
  }

  public ContainerMod() {
    INSTANCE = this;

    final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    bus.addListener(this::clientSetup);
    bus.addListener(this::commonSetup);
    // The instance is registered, not the class, so the non-static @SubscribeEvent methods below
    // receive server events.
    MinecraftForge.EVENT_BUS.register(this);

  }

  private void clientSetup(final FMLClientSetupEvent event) {
    this.registerClientContainerTypes();
  }

  /**
   * This runs on both sides, so the network channel exists before any message is sent.
   */
  private void commonSetup(final FMLCommonSetupEvent event) {
    PacketHandler.init();
  }

  @SubscribeEvent
  public void onServerStarting(final FMLServerStartingEvent event) {
    this.server = event.getServer();
    // The compress upgrade's postInit is handed to the server as a task instead of being called
    // directly inside the event.
    this.server.func_213165_a(Items.CONTAINER_COMPRESS_UPGRADE::postInit);
  }

  @SubscribeEvent
  public void onServerStopping(final FMLServerStoppingEvent event) {
    // Clearing the field restores the null that GuiBankContainer reads as a remote server, so a
    // later join to a dedicated server sends the initialise message.
    this.server = null;
  }

}
