// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.common.util;

public final class Constants {
  public static final class NBT {
    public static final int TAG_STRING = 8;
    public static final int TAG_LIST = 9;
    public static final int TAG_COMPOUND = 10;
  }
}
