/*
 * Registers the mod's blocks, menu types, items and tile entity types when the mod event bus fires
 * the matching registry event, all under the namespace "container". The bank and dock blocks come
 * from their block items, so one block object backs each item, its registration and its tile
 * entity type. Two private build overloads create a menu type or a tile entity type from a factory
 * and set its registry name, and each handler then registers what they return.
 */
package com.zalratix.container.eventhandler;

import com.zalratix.container.init.Items;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.inventory.ContainerContainer;
import com.zalratix.container.inventory.ContainerPseudo;
import com.zalratix.container.inventory.DockContainer;
import com.zalratix.container.tileentity.TileEntityBank;
import com.zalratix.container.tileentity.TileEntityDock;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "container")
public final class RegistryEventHandler {
  @SubscribeEvent
  public static void registerBlocks(final RegistryEvent.Register<Block> blockRegistryEvent) {
    // The blocks are read from the block items, which registerItems registers separately.
    IForgeRegistry<Block> registry = blockRegistryEvent.getRegistry();
    registry.register(Items.CONTAINER_BANK.func_179223_d());
    registry.register(Items.CONTAINER_DOCK.func_179223_d());
  }

  /**
   * Wraps a menu factory in a ContainerType and sets the name "container:<name>" on it before it
   * is handed to the registry.
   */
  private static <T extends Container> ContainerType<T> build(final ContainerType.IFactory<T> factory, final String name) {
    ContainerType<T> type = new ContainerType<>(factory);
    type.setRegistryName("container", name);
    return type;
  }

  @SubscribeEvent
  public static void registerContainerTypes(final RegistryEvent.Register<ContainerType<?>> event) {
    IForgeRegistry<ContainerType<?>> registry = event.getRegistry();
    // The three bank types differ only in where the bank is opened from: the main hand (_m), the
    // off hand (_o) or a placed block (_t). Each factory is called with the window id and the
    // player's inventory.
    registry.register(build(BankContainer::createMainHand, "bank_m"));
    registry.register(build(BankContainer::createOffHand, "bank_o"));
    registry.register(build(BankContainer::createFromTileEntity, "bank_t"));
    registry.register(build(ContainerContainer::createMainHand, "container_m"));
    registry.register(build(ContainerContainer::createOffHand, "container_o"));
    // The dock and pseudo menus each have a single factory.
    registry.register(build(DockContainer::create, "dock_container"));
    registry.register(build(ContainerPseudo::create, "pseudo"));
  }

  @SubscribeEvent
  public static void registerItems(final RegistryEvent.Register<Item> itemRegistryEvent) {
    IForgeRegistry<Item> registry = itemRegistryEvent.getRegistry();
    registry.register(Items.CONTAINER_BANK);
    registry.register(Items.CONTAINER_COMPRESS_UPGRADE);
    registry.register(Items.CONTAINER_DOCK);
    registry.register(Items.CONTAINER_PICKUP_UPGRADE);
    registry.register(Items.CONTAINER_QUEUE);
    registry.register(Items.CONTAINER_STACK);
  }

  /**
   * Builds a tile entity type whose only valid block is the block of the given item. A null
   * data-fixer type is passed to the builder.
   */
  private static <T extends TileEntity> TileEntityType<T> build(final Supplier<T> factory, final String name,
                                                                final BlockItem item) {
    TileEntityType.Builder<T> builder = TileEntityType.Builder.func_223042_a(factory, item.func_179223_d());
    TileEntityType<T> type = builder.func_206865_a(null);
    type.setRegistryName("container", name);
    return type;
  }

  @SubscribeEvent
  public static void registerTileEntities(final RegistryEvent.Register<TileEntityType<?>> event) {
    IForgeRegistry<TileEntityType<?>> registry = event.getRegistry();
    // Bank and dock tile entities are created through their no-argument constructors.
    registry.register(build(TileEntityBank::new, "bank", Items.CONTAINER_BANK));
    registry.register(build(TileEntityDock::new, "dock", Items.CONTAINER_DOCK));
  }
}
