// Stand-in for Minecraft 1.14.4 (not the real game): a menu, its slots, the default clicks (pickup
// and quick move), merging and change tracking.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public abstract class Container {
  public final List<Slot> field_75151_b = new ArrayList<>();
  private final List<ItemStack> lastSent = new ArrayList<>();
  private final List<IContainerListener> listeners = new ArrayList<>();
  private final ContainerType<?> type;
  public final int field_75152_c;

  protected Container(ContainerType<?> type, int id) {
    this.type = type;
    this.field_75152_c = id;
  }

  public ContainerType<?> func_216957_a() { return type; }

  protected Slot func_75146_a(Slot slot) {
    slot.field_75222_d = field_75151_b.size();
    field_75151_b.add(slot);
    lastSent.add(ItemStack.field_190927_a);
    return slot;
  }

  public Slot func_75139_a(int id) { return field_75151_b.get(id); }

  /**
   * A listener added twice is kept twice here and first gets only slots differing from the last
   * send, unlike Minecraft, which throws on a duplicate and first sends it the whole menu.
   */
  public void func_75132_a(IContainerListener listener) {
    listeners.add(listener);
    func_75142_b();
  }

  /** Each slot whose stack differs from the one last sent goes to the listeners as a copy. */
  public void func_75142_b() {
    // Only slots are tracked here, unlike Minecraft, which also sends changed window properties
    // such as progress bars to the listeners.
    for (int i = 0; i < field_75151_b.size(); i++) {
      ItemStack current = field_75151_b.get(i).func_75211_c();
      if (!ItemStack.func_77989_b(lastSent.get(i), current)) {
        ItemStack copy = current.func_77946_l();
        lastSent.set(i, copy);
        for (IContainerListener listener : listeners) {
          listener.func_71111_a(this, i, copy);
        }
      }
    }
  }

  public void func_75141_a(int slot, ItemStack stack) { func_75139_a(slot).func_75215_d(stack); }

  public abstract boolean func_75145_c(PlayerEntity player);

  public ItemStack func_82846_b(PlayerEntity player, int index) {
    return func_75139_a(index).func_75211_c();
  }

  public void func_75134_a(PlayerEntity player) {
    PlayerInventory inv = player.field_71071_by;
    if (!inv.func_70445_o().func_190926_b()) {
      player.func_71019_a(inv.func_70445_o(), false);
      inv.func_70437_b(ItemStack.field_190927_a);
    }
  }

  /**
   * Slot -999 is outside the window. The stand-in plays PICKUP and QUICK_MOVE; other click types
   * change nothing.
   */
  public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
    PlayerInventory inv = player.field_71071_by;
    ItemStack cursor = inv.func_70445_o();
    // Any dragType other than 0 counts as a right click here, unlike Minecraft, which ignores
    // PICKUP and QUICK_MOVE when dragType is neither 0 nor 1.
    if (clickType == ClickType.PICKUP && slotId == -999) {
      if (!cursor.func_190926_b()) {
        player.func_71019_a(dragType == 0 ? cursor : cursor.func_77979_a(1), true);
        if (dragType == 0) {
          inv.func_70437_b(ItemStack.field_190927_a);
        }
      }
      return ItemStack.field_190927_a;
    }
    if (slotId < 0 || slotId >= field_75151_b.size()) {
      return ItemStack.field_190927_a;
    }
    Slot slot = func_75139_a(slotId);
    if (clickType == ClickType.QUICK_MOVE) {
      ItemStack result = ItemStack.field_190927_a;
      if (!slot.func_82869_a(player)) {
        return result;
      }
      for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved);
          moved = func_82846_b(player, slotId)) {
        result = moved.func_77946_l();
      }
      return result;
    }
    if (clickType != ClickType.PICKUP) {
      return ItemStack.field_190927_a;
    }
    ItemStack inSlot = slot.func_75211_c();
    ItemStack result = inSlot.func_77946_l();
    if (inSlot.func_190926_b()) {
      if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
        slot.func_75215_d(cursor.func_77979_a(Math.min(dragType == 0 ? cursor.func_190916_E() : 1, slot.func_75219_a())));
      }
    } else if (slot.func_82869_a(player)) {
      if (cursor.func_190926_b()) {
        int count = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
        inv.func_70437_b(slot.func_75209_a(count));
        if (inSlot.func_190926_b()) {
          slot.func_75215_d(ItemStack.field_190927_a);
        }
        slot.func_190901_a(player, inv.func_70445_o());
      } else if (slot.func_75214_a(cursor)) {
        if (func_195929_a(inSlot, cursor)) {
          int limit = Math.min(slot.func_75219_a(), cursor.func_77976_d());
          int count = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, limit - inSlot.func_190916_E());
          if (count > 0) {
            cursor.func_190918_g(count);
            inSlot.func_190917_f(count);
          }
        } else if (cursor.func_190916_E() <= slot.func_75219_a()) {
          slot.func_75215_d(cursor);
          inv.func_70437_b(inSlot);
        }
      } else if (cursor.func_77976_d() > 1 && func_195929_a(inSlot, cursor)
          && inSlot.func_190916_E() + cursor.func_190916_E() <= cursor.func_77976_d()) {
        cursor.func_190917_f(inSlot.func_190916_E());
        slot.func_75209_a(inSlot.func_190916_E());
        if (slot.func_75211_c().func_190926_b()) {
          slot.func_75215_d(ItemStack.field_190927_a);
        }
        slot.func_190901_a(player, cursor);
      }
    }
    slot.func_75218_e();
    return result;
  }

  /**
   * Tops up matching stacks in [start, end) first, then puts what is left into the first empty
   * slot that takes it. True when anything moved.
   */
  protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    for (int n = 0; stack.func_77985_e() && n < end - start && !stack.func_190926_b(); n++) {
      Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
      ItemStack target = slot.func_75211_c();
      if (!target.func_190926_b() && func_195929_a(stack, target)) {
        int room = Math.min(slot.func_75219_a(), stack.func_77976_d()) - target.func_190916_E();
        if (room > 0) {
          int count = Math.min(room, stack.func_190916_E());
          stack.func_190918_g(count);
          target.func_190917_f(count);
          slot.func_75218_e();
          moved = true;
        }
      }
    }
    for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
      Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
      if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
        slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
        moved = true;
        break;
      }
    }
    return moved;
  }

  public static boolean func_195929_a(ItemStack a, ItemStack b) {
    return a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b);
  }
}
