// Stand-in for Forge 1.14.4 (not the real loader): opens a menu on the server and tells the client,
// which builds its own menu from the registered type and the screen from ScreenManager.
package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
  public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) {
    player.func_71053_j();
    int windowId = player.func_71117_bT();
    Container container = provider.createMenu(windowId, player.field_71071_by, player);
    if (container == null) {
      return;
    }
    ContainerType<?> type = container.func_216957_a();
    ITextComponent title = provider.func_145748_c_();
    player.field_71135_a.func_147298_b().send(() -> ScreenManager.func_216909_a(type, Minecraft.func_71410_x(), windowId, title));
    player.field_71070_bA = container;
    container.func_75132_a(player);
  }
}
