// Stand-in for Minecraft 1.14.4 (not the real game): an item stack lying on the ground.
package net.minecraft.entity.item;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
  private final ItemStack item;

  public ItemEntity(World world, double x, double y, double z, ItemStack item) {
    super(world, UUID.randomUUID());
    this.field_70165_t = x;
    this.field_70163_u = y;
    this.field_70161_v = z;
    this.item = item;
  }

  public ItemStack func_92059_d() { return item; }
}
