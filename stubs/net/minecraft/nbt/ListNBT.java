// Stand-in for Minecraft 1.14.4 (not the real game): a list tag whose entries share one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
  private final List<INBT> list = new ArrayList<>();
  private byte tagType;

  public byte func_74732_a() { return 9; }

  public byte getTagType() { return tagType; }

  public INBT func_74737_b() {
    ListNBT copy = new ListNBT();
    for (INBT nbt : list) {
      copy.add(nbt.func_74737_b());
    }
    return copy;
  }

  private void check(INBT nbt) {
    if (list.isEmpty() || tagType == 0) {
      tagType = nbt.func_74732_a();
    } else if (nbt.func_74732_a() != tagType) {
      throw new UnsupportedOperationException("Trying to add tag of type " + nbt.func_74732_a() + " to list of " + tagType);
    }
  }

  public CompoundNBT func_150305_b(int index) {
    INBT nbt = index >= 0 && index < list.size() ? list.get(index) : null;
    return nbt instanceof CompoundNBT ? (CompoundNBT) nbt : new CompoundNBT();
  }

  @Override
  public INBT get(int index) { return list.get(index); }

  @Override
  public INBT set(int index, INBT nbt) {
    check(nbt);
    return list.set(index, nbt);
  }

  @Override
  public void add(int index, INBT nbt) {
    check(nbt);
    list.add(index, nbt);
  }

  @Override
  public INBT remove(int index) { return list.remove(index); }

  @Override
  public int size() { return list.size(); }

  public void write(DataOutput out) throws IOException {
    out.writeByte(list.isEmpty() ? 0 : tagType);
    out.writeInt(list.size());
    for (INBT nbt : list) {
      nbt.write(out);
    }
  }

  /**
   * No depth or size limit applies here, unlike the game's reader.
   */
  static ListNBT readList(DataInput in) throws IOException {
    byte type = in.readByte();
    int size = in.readInt();
    ListNBT result = new ListNBT();
    for (int i = 0; i < size; i++) {
      result.add(INBT.read(type, in));
    }
    return result;
  }
}
