/*
 * Client-only screen for ContainerContainer: it uses the container texture, fixed dimensions of
 * 184 by 196, and draws the container's name plus the inventory label.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.ContainerContainer;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiContainerContainer
            extends GenericContainerScreen<ContainerContainer> {
    private static final GuiTextureResource TEXTURE =
        new GuiTextureResource("container_gui", 256, 256);

    public GuiContainerContainer(
                final ContainerContainer screenContainer,
                final PlayerInventory inv,
                final ITextComponent titleIn)  {
        super(screenContainer, inv, titleIn, GuiContainerContainer.TEXTURE);

        // Set after the parent constructor so these values replace whatever it assigned.
        this.field_146999_f = 184;
        this.field_147000_g = 196;
    }

    protected void func_146979_b(
                final int mouseX,
                final int mouseY) {
        // The name is read from the menu on every draw and placed at (12, 8).
        this.font.func_211126_b(
            this.field_147002_h.getName(),
            12.0F,
            8.0F,
            4210752
        );
        // The inventory label goes lower, at (12, 102), beneath the container's own rows.
        this.font.func_211126_b(
            I18n.func_135052_a("container.inventory"),
            12.0F,
            102.0F,
            4210752
        );
    }
}
