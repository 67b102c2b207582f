package com.zalratix.container;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import net.minecraft.client.main.Main;

/**
 * A player at the stand-in game: each call types the commands and returns what the game printed.
 */
final class Play {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Main game;

    Play(boolean remote) throws Exception {
        game = new Main(remote, new PrintStream(printed, true, "UTF-8"));
        game.start();
    }

    Play() throws Exception {
        this(false);
    }

    String run(String... commands) throws UnsupportedEncodingException {
        printed.reset();
        for (String command : commands) {
            game.command(command);
        }
        return printed.toString("UTF-8");
    }
}
