// Stand-in for Minecraft 1.14.4 (not the real game): NBT helpers the mod calls.
package net.minecraft.nbt;

import net.minecraft.util.math.BlockPos;

public final class NBTUtil {
  public static BlockPos func_186861_c(CompoundNBT tag) {
    return new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
  }

  public static CompoundNBT func_186859_a(BlockPos pos) {
    CompoundNBT tag = new CompoundNBT();
    tag.func_74768_a("X", pos.func_177958_n());
    tag.func_74768_a("Y", pos.func_177956_o());
    tag.func_74768_a("Z", pos.func_177952_p());
    return tag;
  }

  /**
   * True when every key of the first compound has an equal value in the second (the second may
   * hold more); with compareTagList, every entry of the first list has an equal one in the second.
   */
  public static boolean func_181123_a(INBT first, INBT second, boolean compareTagList) {
    if (first == second || first == null) {
      return true;
    }
    if (second == null || first.getClass() != second.getClass()) {
      return false;
    }
    if (first instanceof CompoundNBT) {
      CompoundNBT a = (CompoundNBT) first;
      CompoundNBT b = (CompoundNBT) second;
      for (String key : a.keySet()) {
        if (!func_181123_a(a.func_74781_a(key), b.func_74781_a(key), compareTagList)) {
          return false;
        }
      }
      return true;
    }
    if (first instanceof ListNBT && compareTagList) {
      ListNBT a = (ListNBT) first;
      ListNBT b = (ListNBT) second;
      if (a.isEmpty()) {
        return b.isEmpty();
      }
      for (INBT x : a) {
        if (b.stream().noneMatch(y -> func_181123_a(x, y, true))) {
          return false;
        }
      }
      return true;
    }
    return first.equals(second);
  }
}
