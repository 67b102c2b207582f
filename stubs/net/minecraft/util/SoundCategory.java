// Stand-in for Minecraft 1.14.4 (not the real game).
package net.minecraft.util;

public enum SoundCategory {
  PLAYERS
}
