// Stand-in for Minecraft 1.14.4 (not the real game): a button that runs its action when pressed.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.Minecraft;

public class Button {
  public final int x;
  public final int y;
  private final int width;
  private final int height;
  private final String message;
  private final Button.IPressable onPress;

  public Button(int x, int y, int width, int height, String message, Button.IPressable onPress) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
    this.onPress = onPress;
  }

  public String getMessage() { return message; }

  public void onPress() { onPress.onPress(this); }

  public void render(Minecraft mc) {
    // Only records a line; the game draws the button and its hover state.
    mc.frame.add(String.format("button [%s] %dx%d at %d,%d", message, width, height, x, y));
  }

  public interface IPressable {
    void onPress(Button button);
  }
}
