// Stand-in for Minecraft 1.14.4 (not the real game): a player, with its inventory and open menu.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
  public final PlayerInventory field_71071_by = new PlayerInventory(this);
  /** The open menu, null when none is open. */
  public Container field_71070_bA;
  private final String name;

  protected PlayerEntity(World world, String name, UUID uuid) {
    super(world, uuid);
    this.name = name;
  }

  public ItemStack func_184586_b(Hand hand) {
    return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.func_70301_a(PlayerInventory.OFF_HAND);
  }

  public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

  public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
    if (stack.func_190926_b()) {
      return null;
    }
    // traceItem is ignored and the item gets no throw motion or pickup delay, unlike Minecraft.
    ItemEntity entity = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + 1.3D, field_70161_v, stack);
    field_70170_p.func_217376_c(entity);
    return entity;
  }

  public void func_71053_j() {
    if (field_71070_bA != null) {
      field_71070_bA.func_75134_a(this);
      // Null here, unlike Minecraft, where the open menu falls back to the player's own inventory
      // menu.
      field_71070_bA = null;
    }
  }
}
