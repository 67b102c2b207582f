// Stand-in for Minecraft 1.14.4 (not the real game): the server's copy of the player; it sends
// changed menu slots to the client.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity implements IContainerListener {
  public ServerPlayNetHandler field_71135_a;
  private int windowId;

  public ServerPlayerEntity(World world, String name, UUID uuid) {
    super(world, name, uuid);
  }

  public int func_71117_bT() {
    windowId = windowId % 100 + 1;
    return windowId;
  }

  @Override
  public void func_71111_a(Container container, int slot, ItemStack stack) {
    int id = container.field_75152_c;
    ItemStack sent = ItemStack.func_199557_a(stack.serializeNBT());
    // The slot goes straight into the client player's open menu with the same window id, not as a
    // packet.
    field_71135_a.func_147298_b().send(() -> {
      Container open = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
      if (open != null && open.field_75152_c == id) {
        open.func_75141_a(slot, sent);
      }
    });
  }
}
