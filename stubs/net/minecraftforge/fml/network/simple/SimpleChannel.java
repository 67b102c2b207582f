// Stand-in for Forge 1.14.4 (not the real loader): each message is encoded into a PacketBuffer
// behind its id, the bytes go over the connection, and the other side decodes them and runs the
// consumer there.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Registers each message under its byte id and its class; sending writes the id and encoded body,
 * copies the bytes and hands the manager a callback that decodes them and runs the consumer. An
 * unregistered incoming id fails here with a NullPointerException, whereas Forge logs it and drops
 * the packet.
 */
public class SimpleChannel {
  private final ResourceLocation name;
  private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
  private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();

  public SimpleChannel(ResourceLocation name) { this.name = name; }

  public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(this, type, id); }

  public <M> void sendToServer(M message) {
    sendTo(message, Minecraft.func_71410_x().networkManager, NetworkDirection.PLAY_TO_SERVER);
  }

  @SuppressWarnings("unchecked")
  public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
    MessageBuilder<M> builder = (MessageBuilder<M>) byType.get(message.getClass());
    if (builder == null) {
      throw new IllegalArgumentException("Channel " + name + " has no message " + message.getClass().getName());
    }
    PacketBuffer out = new PacketBuffer(Unpooled.buffer());
    out.writeByte(builder.id);
    builder.encoder.accept(message, out);
    byte[] bytes = new byte[out.unwrap().readableBytes()];
    out.unwrap().readBytes(bytes);
    manager.send(() -> receive(new PacketBuffer(Unpooled.wrappedBuffer(bytes)), manager));
  }

  private <M> void receive(PacketBuffer in, NetworkManager manager) {
    @SuppressWarnings("unchecked")
    MessageBuilder<M> builder = (MessageBuilder<M>) byId.get((int) in.readByte());
    M message = builder.decoder.apply(in);
    NetworkEvent.Context context = new NetworkEvent.Context(manager.getSender());
    builder.consumer.accept(message, () -> context);
  }

  public static class MessageBuilder<M> {
    private final SimpleChannel channel;
    private final Class<M> type;
    private final int id;
    private BiConsumer<M, PacketBuffer> encoder;
    private Function<PacketBuffer, M> decoder;
    private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

    private MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
      this.channel = channel;
      this.type = type;
      this.id = id;
    }

    public MessageBuilder<M> encoder(BiConsumer<M, PacketBuffer> encoder) {
      this.encoder = encoder;
      return this;
    }

    public MessageBuilder<M> decoder(Function<PacketBuffer, M> decoder) {
      this.decoder = decoder;
      return this;
    }

    public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
      this.consumer = consumer;
      return this;
    }

    public void add() {
      channel.byId.put(id, this);
      channel.byType.put(type, this);
    }
  }
}
