// Stand-in for Forge 1.14.4 (not the real loader): a player touches an item on the ground.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class EntityItemPickupEvent extends Event {
  private final PlayerEntity player;
  private final ItemEntity item;

  public EntityItemPickupEvent(PlayerEntity player, ItemEntity item) {
    this.player = player;
    this.item = item;
  }

  public ItemEntity getItem() { return item; }

  public PlayerEntity getPlayer() { return player; }

  @Deprecated
  public PlayerEntity getEntityPlayer() { return player; }
}
