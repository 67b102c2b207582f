// Stand-in for Minecraft 1.14.4 (not the real game): a registered menu kind; the client builds its
// menu through the factory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
  private final ContainerType.IFactory<T> factory;

  public ContainerType(ContainerType.IFactory<T> factory) { this.factory = factory; }

  public T func_221506_a(int id, PlayerInventory inv) { return factory.create(id, inv); }

  public interface IFactory<T extends Container> {
    T create(int id, PlayerInventory inv);
  }
}
