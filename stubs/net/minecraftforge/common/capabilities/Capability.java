// Stand-in for Forge 1.14.4 (not the real loader): a kind of object a provider may hand out.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;

public class Capability<T> {
  private final String name;

  public Capability(String name) { this.name = name; }

  public String getName() { return name; }

  public interface IStorage<T> {
    INBT writeNBT(Capability<T> capability, T instance, Direction side);

    void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
  }
}
