/*
 * Runs a client joined to a dedicated server, where the bank's real counts and the Sort press have
 * to travel over the network.
 */
package com.zalratix.container;

import static com.zalratix.container.QueueAndStackTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** A client joined to a dedicated server: the bank sync and sort go through their messages. */
class RemoteTest {

    @Test
    void bankContentsAndSortGoThroughTheChannel() throws Exception {
        Play play = new Play(true);
        assertNull(ContainerMod.INSTANCE.server);
        // The entry's Count is 44, but the menu must show its RealCount of 300.
        String opened = play.run("give container:bank 1 {items:[{id:\"minecraft:dirt\",Count:44b,RealCount:300},{id:\"minecraft:cobblestone\",Count:5b}]}",
                "use", "menu");
        assertHas(opened, "  slot 0: 300 minecraft:dirt\n  slot 1: 5 minecraft:cobblestone\n");
        String sorted = play.run("press Sort", "close", "use", "menu");
        assertHas(sorted, "Menu container:bank_m #2", "  slot 0: 5 minecraft:cobblestone\n  slot 1: 300 minecraft:dirt\n");
        // No printed text may report an error.
        assertFalse((opened + sorted).contains("rror"), opened + sorted);
    }
}
