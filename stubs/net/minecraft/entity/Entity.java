// Stand-in for Minecraft 1.14.4 (not the real game): something in a world.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class Entity {
  public World field_70170_p;
  public double field_70165_t;
  public double field_70163_u;
  public double field_70161_v;
  private final UUID uuid;
  private final CompoundNBT persistentData = new CompoundNBT();

  protected Entity(World world, UUID uuid) {
    this.field_70170_p = world;
    this.uuid = uuid;
  }

  public UUID func_110124_au() { return uuid; }

  public CompoundNBT getPersistentData() { return persistentData; }

  public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    // Always the players' sound category with no silent check, unlike Minecraft, where a silent
    // entity plays nothing and each entity has its own category.
    field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, SoundCategory.PLAYERS, volume, pitch);
  }
}
