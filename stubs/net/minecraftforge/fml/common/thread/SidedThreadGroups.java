// Stand-in for Forge 1.14.4 (not the real loader): the thread groups of the two logical sides.
package net.minecraftforge.fml.common.thread;

public final class SidedThreadGroups {
  public static final ThreadGroup CLIENT = new ThreadGroup("CLIENT");
  public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
