// Stand-in for Minecraft 1.14.4 (not the real game): a screen with its buttons.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
  protected final ITextComponent title;
  protected Minecraft minecraft;
  protected FontRenderer font;
  public int width;
  public int height;
  protected final List<Button> buttons = new ArrayList<>();

  protected Screen(ITextComponent title) { this.title = title; }

  public ITextComponent getTitle() { return title; }

  public List<Button> getButtons() { return buttons; }

  public void init(Minecraft mc, int width, int height) {
    this.minecraft = mc;
    this.font = mc.field_71466_p;
    this.width = width;
    this.height = height;
    buttons.clear();
    init();
  }

  protected void init() {
  }

  protected <T extends Button> T addButton(T button) {
    buttons.add(button);
    return button;
  }

  public void render(int mouseX, int mouseY, float partialTicks) {
    for (Button button : buttons) {
      button.render(minecraft);
    }
  }

  /** Draws part of the bound texture of the given size. */
  public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    // Records a line in the frame and draws nothing; the game draws from the bound texture.
    Minecraft.func_71410_x().frame.add(String.format("blit %dx%d at %d,%d from %d,%d of %dx%d", width, height, x, y, (int) u, (int) v, textureWidth, textureHeight));
  }
}
