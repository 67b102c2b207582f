/*
 * Builds the dock block's screen. Slot 0 is backed by a DockInventory over the dock and only
 * accepts Queue or Stack items, followed by 27 main inventory slots and 9 hotbar slots. Closing
 * the screen passes the dock's current stack back through setContainer, and shift-click moves
 * nothing.
 */
package com.zalratix.container.containermod.inventory;

import com.zalratix.container.containermod.item.Queue;
import com.zalratix.container.containermod.item.Stack;
import com.zalratix.container.containermod.tileentity.TileEntityDock;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DockContainer extends Container {
    private final TileEntityDock dock;
    private final IInventory dockInventory;

    public DockContainer(TileEntityDock dock, InventoryPlayer inventoryPlayer) {
        this.dock = dock;
        // The DockInventory reads the dock's item when built, so it matches the dock as it is when
        // the screen opens.
        this.dockInventory = new DockInventory(dock);

        int yOffset = 23;
        int x;
        int y;
        //コンテナヲ差し込むスロット
        this.func_75146_a(new Slot(this.dockInventory, 0, 84, yOffset) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                Item item = stack.func_77973_b();
                return item instanceof Queue || item instanceof Stack;
            }
        });

        //インベントリ
        yOffset = 59;
        for (y = 0; y < 3; ++y) {
            for (x = 0; x < 9; ++x) {
                this.func_75146_a(new Slot(inventoryPlayer, x + y * 9 + 9, 12 + x * 18, yOffset));
            }
            yOffset += 18;
        }

        //ホットバー
        yOffset = 117;
        for (x = 0; x < 9; ++x) {
            this.func_75146_a(new Slot(inventoryPlayer, x, 12 + x * 18, yOffset));
        }
    }

    public String getName() {
        return I18n.func_135052_a("tile.container.dock.name");
    }

    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        // The base close handling runs first, then the inventory re-reads the dock and writes that
        // stack back to it.
        super.func_75134_a(playerIn);
        this.dockInventory.func_174886_c(playerIn);
    }

    /**
     * Returning an empty stack makes shift-click a no-op, so items reach slot 0 only by placing
     * them by hand.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        return ItemStack.field_190927_a;
    }
}
