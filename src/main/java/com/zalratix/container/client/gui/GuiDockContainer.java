/*
 * Client-only screen for DockContainer, using the dock texture and fixed dimensions of 183 by 140,
 * drawing the dock's name and the inventory label.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.DockContainer;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiDockContainer extends GenericContainerScreen<DockContainer> {
    private static final GuiTextureResource TEXTURE =
        new GuiTextureResource("dock_gui", 256, 256);

    public GuiDockContainer(
                final DockContainer screenContainer,
                final PlayerInventory inv,
                final ITextComponent titleIn) {
        super(screenContainer, inv, titleIn, GuiDockContainer.TEXTURE);
        // Assigned after the parent constructor, so these values replace any set there.
        this.field_146999_f = 183;
        this.field_147000_g = 140;
    }

    protected void func_146979_b(
                final int mouseX,
                final int mouseY) {
        // The name is read from the menu on each draw and placed at (12, 10).
        this.font.func_211126_b(
            this.field_147002_h.getName(),
            12.0F,
            10.0F,
            4210752
        );
        // The inventory label sits at (12, 46), well above the bank's y of 134 because this panel
        // is shorter.
        this.font.func_211126_b(
            I18n.func_135052_a("container.inventory"),
            12.0F,
            46.0F,
            4210752
        );
    }
}
