// Stand-in for Minecraft 1.14.4 (not the real game).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
  protected LivingEntity(World world, UUID uuid) {
    super(world, uuid);
  }
}
