// Stand-in for Minecraft 1.14.4 (not the real game).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public final class Blocks {
  public static final Block AIR = new Block(Block.Properties.func_200945_a(Material.AIR)).setRegistryName("minecraft", "air");
}
