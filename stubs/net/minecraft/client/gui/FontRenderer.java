// Stand-in for Minecraft 1.14.4 (not the real game): draws text by listing it in the frame.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
  private final Minecraft mc;

  public FontRenderer(Minecraft mc) { this.mc = mc; }

  public int func_211126_b(String text, float x, float y, int color) {
    mc.frame.add(String.format("text \"%s\" at %d,%d color #%06x", text, (int) x, (int) y, color));
    return (int) x + text.length() * 6;
  }
}
