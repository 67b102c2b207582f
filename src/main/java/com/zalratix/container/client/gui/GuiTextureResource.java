/*
 * Names one GUI texture of the mod and keeps the pixel size of its whole sheet, which
 * GenericContainerScreen passes to blit so that the drawn region is read within that sheet.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.ContainerMod;

import net.minecraft.util.ResourceLocation;

/**
 * A GUI texture under assets/container/textures/gui/, with the size of its sheet.
 */
public final class GuiTextureResource {

  private final ResourceLocation location;
  private final int width;
  private final int height;

  public GuiTextureResource(final String name, final int width, final int height) {
    // A name of bank_gui resolves to textures/gui/bank_gui.png in the mod's namespace.
    this.location = new ResourceLocation(ContainerMod.MODID, "textures/gui/" + name + ".png");
    this.width = width;
    this.height = height;
  }

  public ResourceLocation getLocation() {
    return this.location;
  }

  public int getWidth() {
    return this.width;
  }

  public int getHeight() {
    return this.height;
  }
}
