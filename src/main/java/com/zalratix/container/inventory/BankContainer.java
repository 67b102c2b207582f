/*
 * A menu for a bank that can be opened from the main hand, the off hand or a placed block. It lays
 * out 54 bank slots (indices 0–53), then the 9 hotbar slots (54–62), then the 27 main inventory
 * slots (63–89). Pickup and shift-click are handled here so that bank slots can use their own
 * limit instead of the item's stack size, while the other click types fall back to the default
 * handling. Every click unlocks the bank inventory for its duration and locks it again afterwards.
 * Each new container is recorded per player and logical side, so packet handlers can find it
 * through ifMatches.
 */
package com.zalratix.container.inventory;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.tileentity.TileEntityBank;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.LogicalSide;

public class BankContainer extends Container {
  public static final String BLOCKPOS_KEY = "com.zalratix.container.bank.pos";

  public static BankContainer createMainHand(final int id, final PlayerInventory inv) {
    return new BankContainer(ContainerMod.CONTAINER_BANK_M, id, inv, Hand.MAIN_HAND);
  }

  public static BankContainer createOffHand(final int id, final PlayerInventory inv) {
    return new BankContainer(ContainerMod.CONTAINER_BANK_O, id, inv, Hand.OFF_HAND);
  }

  /**
   * Reads the block position from the player's persistent data and deletes it, so the position has
   * to be written there before each block-opened menu is created.
   */
  public static BankContainer createFromTileEntity(final int id, final PlayerInventory inv) {
    CompoundNBT edata = inv.field_70458_d.getPersistentData();
    BlockPos pos = NBTUtil.func_186861_c(edata.func_74775_l(BLOCKPOS_KEY));
    edata.func_82580_o(BLOCKPOS_KEY);
    TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(pos);
    return new BankContainer(ContainerMod.CONTAINER_BANK_T, id, inv, (TileEntityBank) te);
  }

  /**
   * Maps player UUID to logical side to the newest bank container. The weak references let closed
   * containers be collected, and an emptied reference is removed the next time ifMatches looks it
   * up.
   */
  private static final HashMap<UUID, HashMap<LogicalSide, WeakReference<BankContainer>>> INSTANCES;

  static {
    INSTANCES = new HashMap<>();
  }

  /**
   * Runs the callback only if this player's container on the current side is still alive and its
   * window id equals the given one. Otherwise it does nothing.
   */
  public static void ifMatches(final UUID uuid, final int windowId, final Consumer<BankContainer> func) {
    synchronized (INSTANCES) {
      if (INSTANCES.containsKey(uuid)) {
        HashMap<LogicalSide, WeakReference<BankContainer>> map = INSTANCES.get(uuid);
        LogicalSide side = ContainerMod.getSide();
        if (map.containsKey(side)) {
          BankContainer container = map.get(side).get();
          if (container == null) {
            map.remove(side);
          } else if (container.field_75152_c == windowId) {
            func.accept(container);
          }
        }
      }
    }
  }

  private final BankInventory bankInventory;
  /**
   * The slot number of the hotbar slot that must not be touched, or -1 when no slot is blocked.
   */
  private int blocked = -1;

  private BankContainer(final ContainerType<BankContainer> type, final int id, final PlayerInventory inv,
                        final BankInventory bankInventory) {
    super(type, id);

    UUID uuid = inv.field_70458_d.func_110124_au();
    LogicalSide side = ContainerMod.getSide();
    WeakReference<BankContainer> reference = new WeakReference<>(this);
    synchronized (INSTANCES) {
      // A new container replaces any earlier one for the same player and side.
      INSTANCES.compute(uuid, ((key, value) -> (value == null) ? new HashMap<>() : value)).put(side, reference);
    }

    this.bankInventory = bankInventory;
    // The bank inventory keeps a reference back to this container.
    this.bankInventory.setBankContainer(this);

    int yOffset = 24;
    // Six rows of nine bank slots use bank indices 0–53 and start at y = 24, 18 pixels apart.
    for (int y = 0; y < 6; ++y) {
      for (int x = 0; x < 9; ++x) {
        this.func_75146_a(new CommonSlot<>(this, this.bankInventory, x + y * 9, 12 + x * 18, yOffset));
      }
      yOffset += 18;
    }

    yOffset = 202;
    for (int x = 0; x < 9; ++x) {
      // Hotbar slots map to player inventory indices 0–8. The override forbids taking from the one
      // slot whose number equals the container's blocked value.
      Slot slot = this.func_75146_a(new CommonSlot<BankContainer>(this, inv, x, 12 + x * 18, yOffset) {
        @Override
        public boolean func_82869_a(PlayerEntity player) {
          BankContainer container = this.container.get();
          return this.field_75222_d != container.blocked;
        }
      });
      // When opened from the main hand, the selected hotbar slot is blocked. For example, with
      // hotbar index 3 selected, slot number 54 + 3 = 57 is blocked.
      if (this.bankInventory.isMainHand() && x == inv.field_70461_c) {
        this.blocked = slot.field_75222_d;
      }
    }

    yOffset = 144;
    // Main inventory indices 9–35 become slots 63–89 and are drawn above the hotbar, from y = 144.
    for (int y = 0; y < 3; ++y) {
      for (int x = 0; x < 9; ++x) {
        this.func_75146_a(new CommonSlot<>(this, inv, 9 + x + y * 9, 12 + x * 18, yOffset));
      }
      yOffset += 18;
    }
  }

  public BankContainer(final ContainerType<BankContainer> type, final int id, final PlayerInventory inv, final Hand hand) {
    this(type, id, inv, new BankInventory(inv.field_70458_d, hand));
  }

  public BankContainer(final ContainerType<BankContainer> type, final int id, final PlayerInventory inv, final TileEntityBank te) {
    this(type, id, inv, new BankInventory(te));
  }

  @Override
  public boolean func_75145_c(final PlayerEntity player) {
    return true;
  }

  @Override
  public ItemStack func_184996_a(final int slotId, final int dragType, final ClickType clickType, final PlayerEntity player) {
    try {
      // The bank inventory is writable only while a click is being handled. The finally block
      // locks it again even when a handler returns early or throws.
      this.bankInventory.unlock();
      PlayerInventory inv = player.field_71071_by;
      switch (clickType) {
        case PICKUP:
          return this.onPickup(slotId, dragType, inv);
        case QUICK_MOVE:
          return this.onQuickMove(slotId, dragType, inv);
        case SWAP:
        case CLONE:
        case THROW:
        case QUICK_CRAFT:
        case PICKUP_ALL:
        default:
          return super.func_184996_a(slotId, dragType, clickType, player);
      }
    } finally {
      this.bankInventory.lock();
    }
  }

  @Override
  public void func_75134_a(final PlayerEntity player) {
    ItemStack itemstack = player.field_71071_by.func_70445_o();
    if (itemstack.func_190926_b()) {
      return;
    }
    player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
    // drop the held stack in pieces of at most the maximum stack size
    for (int maxSize = itemstack.func_77976_d(); maxSize < itemstack.func_190916_E(); ) {
      player.func_71019_a(itemstack.func_77979_a(maxSize), false);
    }
    player.func_71019_a(itemstack, false);
  }

  private ItemStack onPickup(final int slotId, final int dragType, final PlayerInventory inv) {
    // Rejects the blocked slot and any id outside the slot list, such as the negative ids of
    // clicks outside the slots.
    if (slotId == this.blocked || slotId < 0 || this.field_75151_b.size() <= slotId) {
      return ItemStack.field_190927_a;
    }
    Slot slot = this.func_75139_a(slotId);
    ItemStack slotStack = slot.func_75211_c();
    ItemStack heldStack = inv.func_70445_o();
    if (heldStack.func_190926_b()) {
      int count = slotStack.func_190916_E();
      // A left click (dragType 0) takes the whole stack. Any other button takes half, rounded
      // down, so a single item yields an empty part.
      int amount = (dragType == 0) ? count : (count / 2);
      ItemStack part = slotStack.func_77979_a(amount);
      inv.func_70437_b(part);
    } else if (slotStack.func_190926_b()) {
      // Bank slots use the slot's own limit, while player slots use the held item's maximum stack
      // size.
      int limit = (slotId < 54) ? slot.func_75219_a() : heldStack.func_77976_d();
      if (heldStack.func_190916_E() < limit) {
        slot.func_75215_d(heldStack);
        inv.func_70437_b(ItemStack.field_190927_a);
      } else {
        // For example, holding 100 with a limit of 64 places 64 in the slot and keeps 36 in the
        // hand.
        ItemStack part = heldStack.func_77979_a(limit);
        slot.func_75215_d(part);
        inv.func_70437_b(heldStack);
      }
    } else if (func_195929_a(slotStack, heldStack)) {
      int limit = (slotId < 54) ? slot.func_75219_a() : slotStack.func_77976_d();
      // The long addition keeps two large counts from overflowing the comparison. For example, a
      // slot of 60 and a held stack of 10 with a limit of 64 add 4 to the slot and leave 6 in the
      // hand.
      if (((long) slotStack.func_190916_E() + heldStack.func_190916_E()) >= limit) {
        int amount = limit - slotStack.func_190916_E();
        slotStack.func_190917_f(amount);
        heldStack.func_190918_g(amount);
        inv.func_70437_b(heldStack);
        return slotStack;
      } else {
        slotStack.func_190917_f(heldStack.func_190916_E());
        inv.func_70437_b(ItemStack.field_190927_a);
      }
    } else {
      ItemStack copy = slotStack.func_77946_l();
      int limit = (slotId < 54) ? slot.func_75219_a() : heldStack.func_77976_d();
      // Swaps the slot and held stacks only when the held stack fits under the limit. Otherwise
      // nothing changes.
      if (heldStack.func_190916_E() < limit) {
        slot.func_75215_d(heldStack);
        inv.func_70437_b(copy);
      }
    }
    slot.func_75218_e();
    return ItemStack.field_190927_a;
  }

  private ItemStack onQuickMove(final int slotId, final int dragType, final PlayerInventory inv) {
    // Shift-click is ignored while a stack is held, on the blocked slot, and outside slots 0–89.
    if (slotId == this.blocked || !inv.func_70445_o().func_190926_b() || slotId < 0 || slotId >= 90) {
      return ItemStack.field_190927_a;
    }
    Slot slot = this.func_75139_a(slotId);
    ItemStack moving = slot.func_75211_c();
    if (moving.func_190926_b()) {
      return ItemStack.field_190927_a;
    }

    if (slotId >= 54) {  // from inventory
      ArrayList<Slot> emptySlots = new ArrayList<>(1);
      // The first pass tops up matching bank stacks to their slot limit and records empty slots.
      // It stops as soon as the moving stack has been fully absorbed.
      for (int i = 0; i < 54; ++i) {
        Slot bankSlot = this.func_75139_a(i);
        ItemStack bankStack = bankSlot.func_75211_c();
        if (bankStack.func_190926_b()) {
          emptySlots.add(bankSlot);
        } else if (func_195929_a(moving, bankStack)) {
          int limit = bankSlot.func_75219_a();
          if (((long) moving.func_190916_E() + bankStack.func_190916_E()) >= limit) {
            int amount = limit - bankStack.func_190916_E();
            moving.func_190918_g(amount);
            bankStack.func_190917_f(amount);
            bankSlot.func_75218_e();
          } else {
            bankStack.func_190917_f(moving.func_190916_E());
            moving.func_190920_e(0);
            bankSlot.func_75218_e();
            break;
          }
        }
      }
      // Whatever remains is placed whole into the first empty bank slot. That empties the moving
      // stack, so at most one empty slot is used.
      for (Slot bankSlot : emptySlots) {
        if (moving.func_190926_b()) {
          break;
        }
        bankSlot.func_75215_d(moving.func_77946_l());
        moving.func_190920_e(0);
        bankSlot.func_75218_e();
      }
    } else {  // from the bank
      // Moves at most one maximum-size stack per click to player slots 54–89. What the move leaves
      // of a split-off part is added back.
      int maxSize = moving.func_77976_d();
      if (moving.func_190916_E() < maxSize) {
        // The merge fills player slots from 54 upward, which puts the hotbar first. The bank slot
        // is cleared only if the merge reports progress and leaves nothing behind.
        if (this.func_75135_a(moving, 54, 90, false) && moving.func_190926_b()) {
          this.func_75139_a(slotId).func_75215_d(ItemStack.field_190927_a);
        }
      } else {
        // For example, a stack of 200 with a maximum of 64 splits off 64. If only 40 of those fit,
        // the remaining 24 are added back, giving 160.
        ItemStack part = moving.func_77979_a(maxSize);
        this.func_75135_a(part, 54, 90, false);
        moving.func_190917_f(part.func_190916_E());
      }
    }
    slot.func_75218_e();
    return ItemStack.field_190927_a;
  }

  public void putContents(final CompoundNBT contents) {
    // Entry i of the list goes to bank slot i, and slots beyond the list's length are left
    // unchanged. The stored "RealCount" integer replaces the count read from each entry.
    ListNBT itemstacks = contents.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
    for (int i = 0; i < itemstacks.size(); ++i) {
      CompoundNBT nbt = itemstacks.func_150305_b(i);
      ItemStack itemstack = ItemStack.func_199557_a(nbt);
      itemstack.func_190920_e(nbt.func_74762_e("RealCount"));
      // Unlocking around each write lets this update the bank outside a click.
      this.bankInventory.unlock();
      this.bankInventory.func_70299_a(i, itemstack);
      this.bankInventory.lock();
    }
  }

  /**
   * Sorting is delegated to the bank inventory.
   */
  public void sort(final Minecraft mc, final boolean client) {
    this.bankInventory.sort(mc, client);
  }
}
