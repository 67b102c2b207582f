// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.fml.network;

public enum NetworkDirection {
  PLAY_TO_SERVER,
  PLAY_TO_CLIENT
}
