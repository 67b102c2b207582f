// Stand-in for Minecraft 1.14.4 (not the real game): the screen of a menu: background, buttons,
// the slots' stacks, then the foreground labels.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen {
  protected int field_146999_f = 176;
  protected int field_147000_g = 166;
  protected final T field_147002_h;
  protected final PlayerInventory field_213127_e;
  protected int field_147003_i;
  protected int field_147009_r;

  public ContainerScreen(T container, PlayerInventory inv, ITextComponent title) {
    super(title);
    this.field_147002_h = container;
    this.field_213127_e = inv;
  }

  @Override
  protected void init() {
    super.init();
    field_147003_i = (width - field_146999_f) / 2;
    field_147009_r = (height - field_147000_g) / 2;
  }

  @Override
  public void render(int mouseX, int mouseY, float partialTicks) {
    func_146976_a(partialTicks, mouseX, mouseY);
    super.render(mouseX, mouseY, partialTicks);
    // The game offsets slots by field_147003_i and field_147009_r, skips disabled ones, and also
    // draws the cursor stack and hover; none of that happens here.
    for (Slot slot : field_147002_h.field_75151_b) {
      if (!slot.func_75211_c().func_190926_b()) {
        minecraft.frame.add(String.format("slot %d at %d,%d: %s", slot.field_75222_d, slot.field_75223_e, slot.field_75221_f, slot.func_75211_c()));
      }
    }
    func_146979_b(mouseX, mouseY);
  }

  protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

  protected void func_146979_b(int mouseX, int mouseY) {
  }
}
