// Stand-in for Minecraft 1.14.4 (not the real game): the client's copy of the player.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
  public ClientPlayerEntity(World world, String name, UUID uuid) {
    super(world, name, uuid);
  }

  /** The client lets go of the cursor stack before the menu closes; the server drops it. */
  @Override
  public void func_71053_j() {
    field_71071_by.func_70437_b(ItemStack.field_190927_a);
    super.func_71053_j();
  }
}
