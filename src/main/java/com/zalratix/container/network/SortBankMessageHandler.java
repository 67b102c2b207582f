/*
 * Runs a client's SortBankMessage on the server by scheduling handle through func_152344_a on the
 * sending player's func_71121_q object, and sends no reply.
 */
package com.zalratix.container.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class SortBankMessageHandler implements IMessageHandler<SortBankMessage, SortBankMessage> {
    @Override
    public SortBankMessage onMessage(SortBankMessage message, MessageContext ctx) {
        ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(message::handle);
        return null;
    }
}
