package com.zalratix.container.client.gui;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen of a menu whose background is one texture, drawn at the top-left of the centered GUI in
 * the size the subclass sets.
 */
@OnlyIn(Dist.CLIENT)
public abstract class GenericContainerScreen<T extends Container> extends ContainerScreen<T> {

  private final GuiTextureResource texture;

  public GenericContainerScreen(final T container, final PlayerInventory inv, final ITextComponent title, final GuiTextureResource texture) {
    super(container, inv, title);
    this.texture = texture;
  }

  @Override
  protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
    this.minecraft.func_110434_K().func_110577_a(this.texture.getLocation());
    blit(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g, this.texture.getWidth(), this.texture.getHeight());
  }
}
