// Stand-in for Minecraft 1.14.4 (not the real game): packet bytes, kept in a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;

public class PacketBuffer {
  private final ByteBuf buf;

  public PacketBuffer(ByteBuf buf) { this.buf = buf; }

  public ByteBuf unwrap() { return buf; }

  public int readInt() { return buf.readInt(); }

  public PacketBuffer writeInt(int value) {
    buf.writeInt(value);
    return this;
  }

  public byte readByte() { return buf.readByte(); }

  public PacketBuffer writeByte(int value) {
    buf.writeByte(value);
    return this;
  }

  public UUID func_179253_g() { return new UUID(buf.readLong(), buf.readLong()); }

  public PacketBuffer func_179252_a(UUID uuid) {
    buf.writeLong(uuid.getMostSignificantBits());
    buf.writeLong(uuid.getLeastSignificantBits());
    return this;
  }

  /** A null tag is one zero byte. */
  public PacketBuffer func_150786_a(CompoundNBT nbt) {
    if (nbt == null) {
      buf.writeByte(0);
      return this;
    }
    try (DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(buf))) {
      // The root tag gets no name here; the game writes a zero-length name after the type byte, so
      // the bytes differ.
      out.writeByte(10);
      nbt.write(out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return this;
  }

  public CompoundNBT func_150793_b() {
    try {
      DataInputStream in = new DataInputStream(new ByteBufInputStream(buf));
      byte type = in.readByte();
      // No size limit applies to the tag read here, unlike the game.
      return type == 0 ? null : (CompoundNBT) INBT.read(type, in);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
