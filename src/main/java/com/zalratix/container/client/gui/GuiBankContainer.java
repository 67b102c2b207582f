/*
 * Client screen for BankContainer with a 186 by 226 background, a sort button and the
 * player-inventory label. When it opens and no server runs in this process, it asks the server to
 * initialise the bank.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.network.InitializeBankMessage;
import com.zalratix.container.network.PacketHandler;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class GuiBankContainer extends GenericContainerScreen<BankContainer> {

  private static final GuiTextureResource TEXTURE = new GuiTextureResource("bank_gui", 0x100, 0x100);

  public GuiBankContainer(final BankContainer container, final PlayerInventory inv, final ITextComponent title) {
    super(container, inv, title, TEXTURE);
    // init reads this background size to centre the screen and place the button.
    this.field_146999_f = 186;
    this.field_147000_g = 226;
  }

  @Override
  protected void func_146979_b(final int mouseX, final int mouseY) {
    // Draws only the translated inventory label, at (12, 134) in dark grey; no bank title is
    // drawn.
    this.font.func_211126_b(I18n.func_135052_a("container.inventory"), 12.0F, 134.0F, 0x404040);
  }

  @Override
  protected void init() {
    super.init();

    // ソートボタン。
    final int x = (this.width - this.field_146999_f) / 2;
    final int y = (this.height - this.field_147000_g) / 2;
    // The button sits 10 right and 2 down from the background's top-left corner, and pressing it
    // calls the container's sort with the client and true.
    this.addButton(new Button(x + 10, y + 2, 48, 20,
        I18n.func_135052_a("text.sort"),
        (t) -> this.field_147002_h.sort(this.minecraft, true)));

    // Dedicated server向けの初期化処理。
    if (ContainerMod.INSTANCE.server == null) {
      PacketHandler.sendToServer(new InitializeBankMessage(this.field_147002_h.field_75152_c));
    }

  }

}
