/*
 * Builds the screen for a container item held in either hand. Slots 0 to 20 show the container's
 * items and refuse direct insertion, slot 21 is the append slot, 22 to 25 hold upgrades, 26 to 34
 * are the hotbar and 35 to 61 the main inventory. Items enter the container only through slot 21,
 * either placed there or through appendItem on shift-clicks; func_70296_d on the
 * ContainerInventory then folds them into the stored list. When the screen is opened from the main
 * hand, the hotbar slot holding the container is locked through blocked.
 */
package com.zalratix.container.inventory;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.item.upgrade.ItemUpgrade;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class ContainerContainer extends Container {

    public static ContainerContainer createMainHand(int id, PlayerInventory inv) {
        return new ContainerContainer(ContainerMod.CONTAINER_CONTAINER_M, id, inv, Hand.MAIN_HAND);
    }

    public static ContainerContainer createOffHand(int id, PlayerInventory inv) {
        return new ContainerContainer(ContainerMod.CONTAINER_CONTAINER_O, id, inv, Hand.OFF_HAND);
    }

    /**
     * Slot number of the hotbar slot holding this container. It stays -1 when the screen is opened
     * from the off hand.
     */
    private int blocked = -1;

    private final ItemStack container;

    private final ContainerInventory containerInventory;

    private final IInventory upgradeInventory;

    public ContainerContainer(ContainerType<ContainerContainer> type, int id, PlayerInventory inv, Hand hand) {
        super(type, id);
        container = inv.field_70458_d.func_184586_b(hand);
        // The held item must be an ItemContainer, because it is cast to build the inventory.
        containerInventory = ((ItemContainer) container.func_77973_b()).createInventory(container);
        int yOffset = 20;
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 7; ++x) {
                // Display slots map row by row to container indices x + y * 7; for example, x = 2,
                // y = 1 is index 9.
                this.func_75146_a(new Slot(containerInventory, x + y * 7, 12 + x * 18, yOffset) {
                    @Override
                    public boolean func_75214_a(ItemStack item) {
                        return false;
                    }
                });
            }
            yOffset += 18;
        }
        // The append slot accepts any item. ContainerInventory.markDirty moves its content to the
        // end of the item list.
        this.func_75146_a(new Slot(containerInventory, 21, 156, 38));
        upgradeInventory = new UpgradeInventory(container, containerInventory);
        for (int x = 0; x < 4; ++x) {
            this.func_75146_a(new Slot(upgradeInventory, x, 102 + x * 18, 84) {
                @Override
                public boolean func_75214_a(ItemStack item) {
                    return item.func_77973_b() instanceof ItemUpgrade;
                }
            });
        }
        yOffset = 172;
        for (int x = 0; x < 9; ++x) {
            // The hotbar slot whose field_75222_d equals blocked cannot be taken from, so the open
            // container cannot be moved out of its own slot.
            final Slot slot = this.func_75146_a(new CommonSlot<ContainerContainer>(this, inv, x, 12 + x * 18, yOffset) {
               @Override
               public boolean func_82869_a(PlayerEntity playerIn) {
                   final ContainerContainer container = this.container.get();
                   return (field_75222_d != container.blocked);
               }
            });
            // Only the main hand blocks a hotbar slot, the one at inv.field_70461_c.
            if ((hand == Hand.MAIN_HAND) && (x == inv.field_70461_c)) {
                blocked = slot.field_75222_d;
            }
        }
        yOffset = 114;
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.func_75146_a(new Slot(inv, x + y * 9 + 9, 12 + x * 18, yOffset));
            }
            yOffset += 18;
        }
    }

    public String getName() {
        return I18n.func_135052_a("item.container." + container.func_77973_b().toString());
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    /**
     * Puts the stack in slot 21 and marks the inventory dirty, which appends the stack to the
     * container's item list.
     */
    private void appendItem(ItemStack item) {
        containerInventory.func_70299_a(21, item);
        containerInventory.func_70296_d();
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int slotIndex) {
        // For container item slots, the stack is removed first and then merged into player slots
        // 26 to 61. Anything left goes back through the append slot, so it lands at the end of the
        // list instead of in its old position.
        if (slotIndex < 21) {
            ItemStack moving = containerInventory.func_70304_b(slotIndex);
            containerInventory.func_70296_d();
            if (moving.func_190926_b()) {
                return ItemStack.field_190927_a;
            }
            if (func_75135_a(moving, 26, 62, false) && moving.func_190926_b()) {
                return moving;
            }
            appendItem(moving);
            return ItemStack.field_190927_a;
        } else if (slotIndex == 21) {
            return ItemStack.field_190927_a;
        } else if (slotIndex < 26) {
            // Upgrade slots 22 to 25 map to upgrade indices 0 to 3. Leftovers after merging go
            // into the container's append slot, not back to the upgrade slot.
            ItemStack moving = upgradeInventory.func_70304_b(slotIndex - 22);
            upgradeInventory.func_70296_d();
            if (moving.func_190926_b()) {
                return ItemStack.field_190927_a;
            }
            if (func_75135_a(moving, 26, 62, false) && moving.func_190926_b()) {
                return moving;
            }
            this.appendItem(moving);
            return ItemStack.field_190927_a;
        } else {
            Slot slot = this.field_75151_b.get(slotIndex);
            if (slot == null) {
                return ItemStack.field_190927_a;
            }
            // Player slots map back to player inventory indices by subtracting 26; for example,
            // slot 26 is hotbar index 0 and slot 35 is index 9. The whole stack is moved into the
            // container.
            ItemStack moving = slot.field_75224_c.func_70304_b(slotIndex - 26);
            slot.field_75224_c.func_70296_d();
            if (moving.func_190926_b()) {
                return ItemStack.field_190927_a;
            } else {
                this.appendItem(moving);
                return ItemStack.field_190927_a;
            }
        }
    }

}
