// Stand-in for Minecraft 1.14.4 (not the real game): the game's registries by ResourceLocation; the
// loader hands them to the mod through the registry events.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T>, Iterable<T> {
  public static final Registry<Block> BLOCK = new Registry<>(Block.class);
  public static final Registry<Item> ITEM = new Registry<>(Item.class);
  public static final Registry<ContainerType<?>> field_218366_G = new Registry<>(ContainerType.class);
  public static final Registry<TileEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(TileEntityType.class);

  private final Class<?> type;
  private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

  private Registry(Class<?> type) { this.type = type; }

  public Class<?> getType() { return type; }

  @Override
  public void register(T value) {
    // This stub accepts entries at any time, whereas Forge locks its registries outside their
    // registry events and rejects entries added too late.
    ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
    if (name == null || entries.containsKey(name)) {
      throw new IllegalArgumentException("Cannot register " + value + " under " + name);
    }
    entries.put(name, value);
  }

  public Optional<T> func_218349_b(ResourceLocation name) { return Optional.ofNullable(entries.get(name)); }

  @Override
  public Iterator<T> iterator() { return entries.values().iterator(); }
}
