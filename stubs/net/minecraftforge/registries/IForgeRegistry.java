// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
  void register(V value);
}
