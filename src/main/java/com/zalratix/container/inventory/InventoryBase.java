package com.zalratix.container.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Base of the mod's inventories. Any player may use them, and clearing empties every slot.
 */
public abstract class InventoryBase implements IInventory {

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return true;
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < func_70302_i_(); ++i) {
            func_70299_a(i, ItemStack.field_190927_a);
        }
    }

}
