package com.zalratix.container.inventory;

import com.zalratix.container.ContainerMod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;

/**
 * Wraps any IInventory in slots placed at 0,0 so the Container merge logic can put a stack into it
 * through mergeItemStackPublic.
 */
public final class ContainerPseudo extends Container {

    public static ContainerPseudo create(int id, PlayerInventory inv) {
        // The registered factory builds an inventory of size 0, so the resulting container has no
        // slots.
        return new ContainerPseudo(ContainerMod.CONTAINER_PSEUDO, id, inv, new InventoryPseudo(0));
    }

    private final int size;

    private ContainerPseudo(ContainerType<ContainerPseudo> type, int id, PlayerInventory inv, IInventory inventory) {
        super(type, id);
        this.size = inventory.func_70302_i_();
        for (int i = 0; i < this.size; ++i) {
            this.func_75146_a(new CommonSlot<ContainerPseudo>(this, inventory, i, 0, 0));
        }
    }

    public ContainerPseudo(IInventory inv) {
        // Passes window id -1 and a null player inventory; the private constructor never reads
        // inv.
        this(ContainerMod.CONTAINER_PSEUDO, -1, null, inv);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    public boolean mergeItemStackPublic(ItemStack stack) {
        // Tries slots 0 to size - 1 in order and returns whatever func_75135_a reports.
        return func_75135_a(stack, 0, size, false);
    }

}
