/*
 * Server-to-client reply carrying a bank's contents as an NBT compound, tagged with the owner's
 * UUID and the window id. The InitializeBankMessage handler builds it, and PacketHandler sends it
 * to the player. On receipt, the contents are applied on the game thread to the bank container
 * only if both the UUID and the window id match.
 */
package com.zalratix.container.network;

import com.zalratix.container.inventory.BankContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class BankContentsMessage {

    /**
     * Fields are read in the order encode writes them (compound, UUID, window id); changing one
     * side without the other breaks decoding.
     */
    public static BankContentsMessage decode(final PacketBuffer buf) {
        CompoundNBT contents = buf.func_150793_b();
        UUID uuid = buf.func_179253_g();
        int windowId = buf.readInt();
        return new BankContentsMessage(contents, uuid, windowId);
    }

    public static void encode(final BankContentsMessage message, final PacketBuffer buf) {
        buf.func_150786_a(message.contents);
        buf.func_179252_a(message.uuid);
        buf.writeInt(message.windowId);
    }

    public static void handle(final BankContentsMessage message, final Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        // The UUID and window id select the bank window this reply was built for, on the game thread.
        ctx.enqueueWork(() -> BankContainer.ifMatches(message.uuid, message.windowId,
                container -> container.putContents(message.contents)));
        // Marked handled at once; the queued work runs later on the game thread.
        ctx.setPacketHandled(true);
    }

    private final CompoundNBT contents;

    private final UUID uuid;

    private final int windowId;

    public BankContentsMessage(CompoundNBT contents, UUID uuid, int windowId) {
        this.contents = contents;
        this.uuid = uuid;
        this.windowId = windowId;
    }
}
