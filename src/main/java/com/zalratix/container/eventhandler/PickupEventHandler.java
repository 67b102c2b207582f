/*
 * On each item pickup, looks in the player's inventory for a container item that carries the
 * pickup upgrade and, if one is found, moves the picked-up stack into that container's stored item
 * list. The search and the upgrade check share one HashSet: each container examined clears it and
 * refills it with its own upgrades, so after a match it holds the upgrades of the chosen
 * container. The pickup handler reads that set after the search to decide whether to compress the
 * container's contents. A per-player cache of the slot index lets repeated pickups skip the
 * inventory scan while the same slot still holds a qualifying container.
 */
package com.zalratix.container.eventhandler;

import com.zalratix.container.init.Items;
import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.util.EnumUpgrade;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "container")
public final class PickupEventHandler {
  /**
   * Maps a player key to the inventory index of the last pickup container found. A compute that
   * returns null removes the key, so only indices that matched when they were written are kept.
   */
  private static final ConcurrentHashMap<String, Integer> CACHE = new ConcurrentHashMap<>();

  /**
   * Returns true only for a non-empty ItemContainer stack whose upgrades include PICKUP. For such
   * a stack it replaces the contents of the given set with that stack's upgrades, even when the
   * result is false. Empty and non-container stacks leave the set as it was.
   */
  private static boolean isPickupUpgrade(final ItemStack stack, final HashSet<EnumUpgrade> upgrades) {
    if (stack.func_190926_b()) {
      return false;
    }
    final Item itemClass = stack.func_77973_b();
    if (itemClass instanceof ItemContainer) {
      upgrades.clear();
      final ItemContainer container = (ItemContainer) itemClass;
      container.enumerateUpgrades(stack, (u) -> {
        upgrades.add(u.getUpgrade());
        return null;
      });
      return upgrades.contains(EnumUpgrade.PICKUP);
    }
    return false;
  }

  private static ItemStack findContainerPickupUpgrade(final String name, final IInventory inv, final HashSet<EnumUpgrade> upgrades) {
    // Re-checks the cached index first, so a container that stays in the same slot is found
    // without a scan. On a miss it scans from index 0 and keeps the first match. If nothing
    // matches, the null result drops the cache entry.
    final Integer index = CACHE.compute(name, (key, current) -> {
      if (current != null) {
        final ItemStack item = inv.func_70301_a(current);
        if (isPickupUpgrade(item, upgrades)) {
          return current;
        }
      }
      for (int i = 0; i < inv.func_70302_i_(); ++i) {
        final ItemStack item = inv.func_70301_a(i);
        if (isPickupUpgrade(item, upgrades)) {
          return i;
        }
      }
      return null;
    });
    // A null index means no container qualified, and the empty stack tells the caller to stop.
    return index == null ? ItemStack.field_190927_a : inv.func_70301_a(index);
  }

  @SubscribeEvent
  public static void pickupItem(final EntityItemPickupEvent event) {
    ItemStack item = event.getItem().func_92059_d();
    if (item.func_190926_b()) {
      return;
    }
    PlayerEntity player = event.getPlayer();
    HashSet<EnumUpgrade> upgrades = new HashSet<>();
    // After this call the set holds the found container's upgrades, which the COMPRESS check below
    // depends on.
    ItemStack container = findContainerPickupUpgrade(player.func_200200_C_().toString(), player.field_71071_by, upgrades);
    if (container.func_190926_b()) {
      return;
    }

    World world = player.field_70170_p;
    // The pitch is ((a - b) * 0.7 + 1) * 2, with a and b random floats in [0, 1). For example, a =
    // 0.9 and b = 0.1 gives (0.56 + 1) * 2 = 3.12. Over all draws the pitch stays between 0.6 and
    // 3.4.
    world.func_184148_a(
        null,
        player.field_70165_t,
        player.field_70163_u + 0.5D,
        player.field_70161_v,
        SoundEvents.field_187638_cR,
        SoundCategory.PLAYERS,
        0.2F,
        ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F
    );

    CompoundNBT tag = container.func_77978_p();
    // Adds an empty list when the key is absent, so the getList call below returns a list that is
    // stored in the container's tag rather than a detached empty one.
    if (!tag.func_74764_b("items")) {
      tag.func_218657_a("items", new ListNBT());
    }
    ListNBT itemsTag = tag.func_150295_c("items", Constants.NBT.TAG_COMPOUND);

    ((ItemContainer) container.func_77973_b()).mergeItemStack(itemsTag, item);
    // Setting the ground stack's count to zero leaves it empty once its contents are handed to the
    // container.
    item.func_190920_e(0);

    // Compression runs after the merge, so it also sees the newly added items.
    if (upgrades.contains(EnumUpgrade.COMPRESS)) {
      Items.CONTAINER_COMPRESS_UPGRADE.compress(container);
    }
  }
}
