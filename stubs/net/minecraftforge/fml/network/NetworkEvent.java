// Stand-in for Forge 1.14.4 (not the real loader): what a message handler learns of its packet.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
  public static class Context {
    private final ServerPlayerEntity sender;
    private boolean packetHandled;

    public Context(ServerPlayerEntity sender) { this.sender = sender; }

    /** The player who sent it, for a message to the server; null on the client. */
    public ServerPlayerEntity getSender() { return sender; }

    public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

    /** Runs the work on the receiving side's game thread, where the stand-in delivers every packet. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
      work.run();
      return CompletableFuture.completedFuture(null);
    }
  }
}
