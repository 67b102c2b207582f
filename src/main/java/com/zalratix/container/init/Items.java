/*
 * Holds one shared instance of each of the mod's items, created when the class first loads.
 * Registration and the pickup handler read these same objects.
 */
package com.zalratix.container.init;

import com.zalratix.container.item.ItemBank;
import com.zalratix.container.item.ItemDock;
import com.zalratix.container.item.Queue;
import com.zalratix.container.item.Stack;
import com.zalratix.container.item.upgrade.CompressUpgrade;
import com.zalratix.container.item.upgrade.PickupUpgrade;

public final class Items {
  /**
   * The bank and dock also provide the blocks registered for them.
   */
  public static final ItemBank CONTAINER_BANK = new ItemBank();
  public static final CompressUpgrade CONTAINER_COMPRESS_UPGRADE = new CompressUpgrade();
  public static final ItemDock CONTAINER_DOCK = new ItemDock();
  public static final PickupUpgrade CONTAINER_PICKUP_UPGRADE = new PickupUpgrade();
  public static final Queue CONTAINER_QUEUE = new Queue();
  public static final Stack CONTAINER_STACK = new Stack();
}
