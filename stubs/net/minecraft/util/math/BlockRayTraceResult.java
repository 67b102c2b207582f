// Stand-in for Minecraft 1.14.4 (not the real game): the block face a player aims at.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
  private final BlockPos pos;
  private final Direction face;

  public BlockRayTraceResult(BlockPos pos, Direction face) {
    this.pos = pos;
    this.face = face;
  }
}
