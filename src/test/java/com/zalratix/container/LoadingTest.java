/*
 * Starts the game and checks what loading the mod must leave: registered blocks and items, the
 * bank_m menu type, filled holders, a running integrated server, a compress that works on a plain
 * item stack, and the creative tab's list.
 */
package com.zalratix.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.container.init.Items;
import com.zalratix.container.util.NonNullItemStackList;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

/** The loader builds the mod, fills its registries and holders, and the server reads recipes. */
class LoadingTest {

    @Test
    void loadsTheModAsForgeDoes() throws Exception {
        Play play = new Play();
        for (String name : new String[] {"bank", "dock"}) {
            assertTrue(Registry.BLOCK.func_218349_b(new ResourceLocation("container", name)).isPresent(), name);
        }
        for (String name : new String[] {"bank", "compress_upgrade", "dock", "pickup_upgrade", "queue", "stack"}) {
            assertTrue(Registry.ITEM.func_218349_b(new ResourceLocation("container", name)).isPresent(), name);
        }
        // The menu type found by name must be the very object the holder refers to.
        assertEquals(ContainerMod.CONTAINER_BANK_M, Registry.field_218366_G.func_218349_b(new ResourceLocation("container:bank_m")).get());
        for (Object holder : new Object[] {ContainerMod.CONTAINER_BANK_O, ContainerMod.CONTAINER_BANK_T, ContainerMod.CONTAINER_CONTAINER_M,
                ContainerMod.CONTAINER_CONTAINER_O, ContainerMod.CONTAINER_DOCK, ContainerMod.CONTAINER_PSEUDO,
                ContainerMod.TILE_ENTITY_BANK, ContainerMod.TILE_ENTITY_DOCK, NonNullItemStackList.CAPABILITY}) {
            assertNotNull(holder);
        }
        // A single-player game keeps the integrated server here, while the remote test expects
        // null.
        assertNotNull(ContainerMod.INSTANCE.server);

        ItemStack queue = new ItemStack(Items.CONTAINER_QUEUE);
        queue.func_77982_d(JsonToNBT.func_180713_a("{items:[{id:\"minecraft:iron_ingot\",Count:9b}]}"));
        // Nine iron ingots in the items list become one iron block, which needs the server's
        // recipes.
        Items.CONTAINER_COMPRESS_UPGRADE.compress(queue);
        assertEquals("{items:[{id:\"minecraft:iron_block\",Count:1b}]}", queue.func_77978_p().toString());

        // Only the start of the tab's text is checked, with items listed by display name.
        assertTrue(play.run("tab").startsWith("Tab Container, icon Dock:\n  Bank (container:bank)\n  Compress Upgrade (container:compress_upgrade)\n"
                + "  Dock (container:dock)\n  Pickup Upgrade (container:pickup_upgrade)\n  Queue (container:queue)\n  Stack (container:stack)\n"));
    }
}
