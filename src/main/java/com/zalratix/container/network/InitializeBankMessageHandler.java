/*
 * Answers a client's InitializeBankMessage by passing the sending player's func_110124_au UUID to
 * handle, then returns the resulting BankContentsMessage as the reply to that client.
 */
package com.zalratix.container.network;

import java.util.UUID;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class InitializeBankMessageHandler implements IMessageHandler<InitializeBankMessage, BankContentsMessage> {
    @Override
    public BankContentsMessage onMessage(InitializeBankMessage message, MessageContext ctx) {
        UUID uuid = ctx.getServerHandler().field_147369_b.func_110124_au();
        return message.handle(uuid);
    }
}
