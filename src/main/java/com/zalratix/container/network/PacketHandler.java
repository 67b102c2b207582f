/*
 * Builds the mod's single network channel "container:main_channel" in a static block, accepting
 * only protocol version "1" on both sides. It registers three message types, each with its decode,
 * encode and handle methods. sendTo sends a message to one player's connection, and sendToServer
 * sends from the client.
 */
package com.zalratix.container.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class PacketHandler {
    private static final SimpleChannel HANDLER;
    private static final String PROTOCOL_VERSION = Integer.toString(1);

    static {
        HANDLER = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("container", "main_channel"))
                .clientAcceptedVersions(PROTOCOL_VERSION::equals)
                .serverAcceptedVersions(PROTOCOL_VERSION::equals)
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .simpleChannel();
        // Discriminators follow registration order (0, 1, 2), so both sides must register the same
        // types in the same order; reordering changes the ids.
        int index = 0;
        HANDLER.messageBuilder(BankContentsMessage.class, index++).consumer(BankContentsMessage::handle).decoder(BankContentsMessage::decode).encoder(BankContentsMessage::encode).add();
        HANDLER.messageBuilder(InitializeBankMessage.class, index++).consumer(InitializeBankMessage::handle).decoder(InitializeBankMessage::decode).encoder(InitializeBankMessage::encode).add();
        HANDLER.messageBuilder(SortBankMessage.class, index++).consumer(SortBankMessage::handle).decoder(SortBankMessage::decode).encoder(SortBankMessage::encode).add();
    }

    /**
     * Empty on purpose: calling it loads the class, which runs the static registration above.
     */
    public static void init() {
    }

    public static <T> void sendTo(ServerPlayerEntity player, T message) {
        HANDLER.sendTo(message, player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
    }

    public static <T> void sendToServer(T message) {
        HANDLER.sendToServer(message);
    }
}
