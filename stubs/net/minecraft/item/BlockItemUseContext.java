// Stand-in for Minecraft 1.14.4 (not the real game): where and with what a block is placed.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItemUseContext {
  private final World world;
  private final PlayerEntity player;
  private final ItemStack item;
  private final BlockPos pos;

  public BlockItemUseContext(World world, PlayerEntity player, ItemStack item, BlockPos pos) {
    this.world = world;
    this.player = player;
    this.item = item;
    this.pos = pos;
  }

  public World func_195991_k() { return world; }

  public PlayerEntity func_195999_j() { return player; }

  public ItemStack func_195996_i() { return item; }

  public BlockPos func_195995_a() { return pos; }
}
