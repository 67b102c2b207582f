// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.common.util;

public interface NonNullSupplier<T> {
  T get();
}
