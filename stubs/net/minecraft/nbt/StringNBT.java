// Stand-in for Minecraft 1.14.4 (not the real game): a string tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
  final String value;

  public StringNBT(String value) { this.value = value; }

  public byte func_74732_a() { return 8; }

  public INBT func_74737_b() { return this; }

  public void write(DataOutput out) throws IOException { out.writeUTF(value); }

  public boolean equals(Object o) { return o instanceof StringNBT && ((StringNBT) o).value.equals(value); }

  public int hashCode() { return value.hashCode(); }

  /**
   * Always double-quotes, while the game single-quotes text whose first quote character is a
   * double quote.
   */
  public String toString() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
