// Stand-in for Minecraft 1.14.4 (not the real game): what a block's drops are worked out from.
package net.minecraft.world.storage.loot;

import net.minecraft.world.World;

public class LootContext {
  public static class Builder {
    private final World world;

    public Builder(World world) { this.world = world; }

    public World getWorld() { return world; }
  }
}
