// Stand-in for Minecraft 1.14.4 (not the real game): an int tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Implements INBT directly, without the numeric getters the game's int tag has.
 */
public class IntNBT implements INBT {
  final int value;

  public IntNBT(int value) { this.value = value; }

  public byte func_74732_a() { return 3; }

  public INBT func_74737_b() { return this; }

  public void write(DataOutput out) throws IOException { out.writeInt(value); }

  public boolean equals(Object o) { return o instanceof IntNBT && ((IntNBT) o).value == value; }

  public int hashCode() { return value; }

  public String toString() { return Integer.toString(value); }
}
