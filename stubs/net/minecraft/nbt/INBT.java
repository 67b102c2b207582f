// Stand-in for Minecraft 1.14.4 (not the real game): an NBT tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
  byte func_74732_a();

  INBT func_74737_b();

  void write(DataOutput out) throws IOException;

  static INBT read(byte id, DataInput in) throws IOException {
    switch (id) {
      case 1: return new ByteNBT(in.readByte());
      case 3: return new IntNBT(in.readInt());
      case 8: return new StringNBT(in.readUTF());
      case 9: return ListNBT.readList(in);
      case 10: return CompoundNBT.readCompound(in);
      // Short, long, float, double and array tags fail here; the game reads them.
      default: throw new IOException("unknown NBT type " + id);
    }
  }
}
