// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.fml;

public enum LogicalSide {
  CLIENT,
  SERVER
}
