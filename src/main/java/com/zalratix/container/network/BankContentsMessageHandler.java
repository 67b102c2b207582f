/*
 * Receives a BankContentsMessage and defers its handle call to the client's main thread, sending
 * nothing back.
 */
package com.zalratix.container.network;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class BankContentsMessageHandler implements IMessageHandler<BankContentsMessage, BankContentsMessage> {
    @Override
    public BankContentsMessage onMessage(BankContentsMessage message, MessageContext ctx) {
        IThreadListener mainThread = Minecraft.func_71410_x();
        // Scheduling through the listener keeps handle off the network thread, and returning null
        // means no reply message is sent.
        mainThread.func_152344_a(message::handle);
        return null;
    }
}
