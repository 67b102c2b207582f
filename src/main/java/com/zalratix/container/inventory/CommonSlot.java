package com.zalratix.container.inventory;

import java.lang.ref.WeakReference;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;

/**
 * Slot that knows its menu. The menu is held weakly, so the slot does not keep a closed menu alive.
 */
public class CommonSlot<T extends Container> extends Slot {

    protected final WeakReference<T> container;

    public CommonSlot(T container, IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.container = new WeakReference<>(container);
    }

}
