// Stand-in for Minecraft 1.14.4 (not the real game): one end of a connection. What is sent runs on
// the other side's thread; a packet arriving at the server comes from the given player.
package net.minecraft.network;

import java.util.concurrent.Executor;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
  private final Executor otherSide;
  private final ServerPlayerEntity sender;

  public NetworkManager(Executor otherSide, ServerPlayerEntity sender) {
    this.otherSide = otherSide;
    this.sender = sender;
  }

  public void send(Runnable packet) { otherSide.execute(packet); }

  public ServerPlayerEntity getSender() { return sender; }
}
