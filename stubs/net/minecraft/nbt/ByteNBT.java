// Stand-in for Minecraft 1.14.4 (not the real game): a byte tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Implements INBT directly, without the numeric getters the game's byte tag has.
 */
public class ByteNBT implements INBT {
  final byte value;

  public ByteNBT(byte value) { this.value = value; }

  public byte func_74732_a() { return 1; }

  public INBT func_74737_b() { return this; }

  public void write(DataOutput out) throws IOException { out.writeByte(value); }

  public boolean equals(Object o) { return o instanceof ByteNBT && ((ByteNBT) o).value == value; }

  public int hashCode() { return value; }

  public String toString() { return value + "b"; }
}
