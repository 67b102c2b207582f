/*
 * Client-to-server request for a bank window's contents, identified only by window id. The server
 * takes the sender's UUID, and on the game thread, if that player's bank container matches the
 * window, serializes its slots and answers with a BankContentsMessage through PacketHandler.
 */
package com.zalratix.container.network;

import com.zalratix.container.inventory.BankContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class InitializeBankMessage {

    public static InitializeBankMessage decode(final PacketBuffer buf) {
        int windowId = buf.readInt();
        return new InitializeBankMessage(windowId);
    }

    public static void encode(final InitializeBankMessage message, final PacketBuffer buf) {
        buf.writeInt(message.windowId);
    }

    public static void handle(final InitializeBankMessage message, final Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ServerPlayerEntity sender = ctx.getSender();
        // The UUID comes from the sending player rather than from the packet, so a request can
        // only reach the sender's own bank.
        UUID uuid = sender.func_110124_au();
        ctx.enqueueWork(() -> BankContainer.ifMatches(uuid, message.windowId, container -> message.handle(sender, container)));
        ctx.setPacketHandled(true);
    }

    private final int windowId;

    public InitializeBankMessage(int windowId) {
        this.windowId = windowId;
    }

    private void handle(ServerPlayerEntity sender, BankContainer container) {
        CompoundNBT contents = new CompoundNBT();
        ListNBT itemstacks = new ListNBT();
        contents.func_218657_a("items", itemstacks);
        // Reads exactly the first 54 slots, so the container must have at least that many; empty
        // slots are included, keeping positions aligned with slot indexes.
        for (int i = 0; i < 54; i++) {
            ItemStack itemstack = container.func_75139_a(i).func_75211_c();
            CompoundNBT nbt = itemstack.serializeNBT();
            // An item stack's serialized Count is a single byte, so the full int count is stored
            // separately for banks that hold more than 127 of an item.
            nbt.func_74768_a("RealCount", itemstack.func_190916_E());
            itemstacks.add(nbt);
        }
        PacketHandler.sendTo(sender, new BankContentsMessage(contents, sender.func_110124_au(), windowId));
    }
}
