/*
 * Client-to-server request to sort a bank, carrying only the window id. The server takes the
 * sender's UUID and, on the game thread, sorts the sender's bank container only when that window
 * id matches.
 */
package com.zalratix.container.network;

import com.zalratix.container.inventory.BankContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class SortBankMessage {

    public static SortBankMessage decode(final PacketBuffer buf) {
        int windowId = buf.readInt();
        return new SortBankMessage(windowId);
    }

    public static void encode(final SortBankMessage message, final PacketBuffer buf) {
        buf.writeInt(message.windowId);
    }

    public static void handle(final SortBankMessage message, final Supplier<NetworkEvent.Context> context) {
        UUID uuid = context.get().getSender().func_110124_au();
        context.get().enqueueWork(() -> BankContainer.ifMatches(uuid, message.windowId,
                container -> container.sort(null, false)));
    }

    private final int windowId;

    public SortBankMessage(int windowId) {
        this.windowId = windowId;
    }
}
