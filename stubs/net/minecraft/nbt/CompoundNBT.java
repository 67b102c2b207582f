// Stand-in for Minecraft 1.14.4 (not the real game): a compound tag, a map from keys to tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
  /**
   * Keys keep insertion order here in keySet, write and toString; the game stores them in a hash
   * map, so its order differs.
   */
  private final Map<String, INBT> map = new LinkedHashMap<>();

  public byte func_74732_a() { return 10; }

  public INBT func_74737_b() {
    CompoundNBT copy = new CompoundNBT();
    map.forEach((key, value) -> copy.map.put(key, value.func_74737_b()));
    return copy;
  }

  public Set<String> keySet() { return map.keySet(); }

  public INBT func_218657_a(String key, INBT value) { return map.put(key, value); }

  public void func_74768_a(String key, int value) { map.put(key, new IntNBT(value)); }

  public void putByte(String key, byte value) { map.put(key, new ByteNBT(value)); }

  public void putString(String key, String value) { map.put(key, new StringNBT(value)); }

  public INBT func_74781_a(String key) { return map.get(key); }

  public boolean func_74764_b(String key) { return map.containsKey(key); }

  /** Type 99 stands for any number. */
  public boolean func_150297_b(String key, int type) {
    INBT nbt = map.get(key);
    return nbt != null && (nbt.func_74732_a() == type || (type == 99 && (nbt instanceof ByteNBT || nbt instanceof IntNBT)));
  }

  public int func_74762_e(String key) {
    INBT nbt = map.get(key);
    return nbt instanceof IntNBT ? ((IntNBT) nbt).value : nbt instanceof ByteNBT ? ((ByteNBT) nbt).value : 0;
  }

  public byte getByte(String key) {
    INBT nbt = map.get(key);
    return nbt instanceof ByteNBT ? ((ByteNBT) nbt).value : nbt instanceof IntNBT ? (byte) ((IntNBT) nbt).value : 0;
  }

  public String func_74779_i(String key) {
    INBT nbt = map.get(key);
    return nbt instanceof StringNBT ? ((StringNBT) nbt).value : "";
  }

  public CompoundNBT func_74775_l(String key) {
    INBT nbt = map.get(key);
    return nbt instanceof CompoundNBT ? (CompoundNBT) nbt : new CompoundNBT();
  }

  /** A stored list is returned itself when it is empty or of the asked type, else a new empty one. */
  public ListNBT func_150295_c(String key, int type) {
    INBT nbt = map.get(key);
    if (nbt instanceof ListNBT) {
      ListNBT list = (ListNBT) nbt;
      if (list.isEmpty() || list.getTagType() == type) {
        return list;
      }
    }
    return new ListNBT();
  }

  public void func_82580_o(String key) { map.remove(key); }

  public boolean isEmpty() { return map.isEmpty(); }

  public void write(DataOutput out) throws IOException {
    for (Map.Entry<String, INBT> e : map.entrySet()) {
      out.writeByte(e.getValue().func_74732_a());
      out.writeUTF(e.getKey());
      e.getValue().write(out);
    }
    out.writeByte(0);
  }

  /**
   * No nesting depth limit is kept here; the game's reader fails past a depth of 512.
   */
  static CompoundNBT readCompound(DataInput in) throws IOException {
    CompoundNBT result = new CompoundNBT();
    for (byte type = in.readByte(); type != 0; type = in.readByte()) {
      String key = in.readUTF();
      result.map.put(key, INBT.read(type, in));
    }
    return result;
  }

  public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }

  public int hashCode() { return map.hashCode(); }

  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    map.forEach((key, value) -> sb.append(sb.length() > 1 ? "," : "").append(key).append(':').append(value));
    return sb.append('}').toString();
  }
}
