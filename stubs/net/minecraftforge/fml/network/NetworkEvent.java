// Stand-in for Forge 1.14.4 (not the real loader): what a message handler learns of its packet.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
  public static class Context {
    private final NetworkDirection direction;
    private final ServerPlayerEntity sender;
    private boolean packetHandled;

    public Context(NetworkDirection direction, ServerPlayerEntity sender) {
      this.direction = direction;
      this.sender = sender;
    }

    public NetworkDirection getDirection() { return direction; }

    /** The player who sent it, for a message to the server; null on the client. */
    public ServerPlayerEntity getSender() { return sender; }

    public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

    public boolean getPacketHandled() { return packetHandled; }
  }
}
