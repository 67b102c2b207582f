// Stand-in for Minecraft 1.14.4 (not the real game): the server's end of a player's connection.
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
  private final NetworkManager networkManager;

  public ServerPlayNetHandler(NetworkManager networkManager) { this.networkManager = networkManager; }

  public NetworkManager func_147298_b() { return networkManager; }
}
