/*
 * Server-side proxy that resolves every side-dependent choice by taking the server branch, so the
 * client supplier or function is never invoked.
 */
package com.zalratix.container.proxy;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Registered with the event bus only on the server side.
 */
@Mod.EventBusSubscriber(Side.SERVER)
public final class ServerProxy extends CommonProxy {
    @Override
    public Side getSide() {
        return Side.SERVER;
    }

    @Override
    public <R> R run(Supplier<R> client, Supplier<R> server) {
        return server.get();
    }

    @Override
    public <T, R> R run(T arg, Function<T, R> client, Function<T, R> server) {
        return server.apply(arg);
    }
}
