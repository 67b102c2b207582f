/*
 * Opens each screen and checks the lines it draws: the bound texture, the background blit, a
 * button and the labels.
 */
package com.zalratix.container;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Each screen binds its texture and draws its labels. */
class ScreensTest {

    /**
     * Each line must appear whole, as a two-space-indented line of the drawn list.
     */
    private static void assertDraws(String screen, String... lines) {
        for (String line : lines) {
            assertTrue(screen.contains("  " + line + "\n"), () -> line + " not in\n" + screen);
        }
    }

    @Test
    void theThreeScreensDrawTheirTextureAndLabels() throws Exception {
        Play play = new Play();
        // The 186x226 background is centred in the 427x240 screen: (427 - 186) / 2 = 120 and (240
        // - 226) / 2 = 7.
        assertDraws(play.run("give container:bank", "use", "screen", "close"),
                "texture container:textures/gui/bank_gui.png", "blit 186x226 at 120,7 from 0,0 of 256x256",
                "button [Sort] 48x20 at 130,9", "text \"Inventory\" at 12,134 color #404040");
        assertDraws(play.run("give container:stack", "select 1", "use", "screen", "close"),
                "texture container:textures/gui/container_gui.png", "text \"Stack\" at 12,8 color #404040",
                "text \"Inventory\" at 12,102 color #404040");
        assertDraws(play.run("give container:dock", "select 2", "place 0 64 0", "useblock 0 64 0", "screen"),
                "texture container:textures/gui/dock_gui.png", "text \"Dock\" at 12,10 color #404040",
                "text \"Inventory\" at 12,46 color #404040");
    }
}
