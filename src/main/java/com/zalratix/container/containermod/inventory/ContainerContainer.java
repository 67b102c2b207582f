/*
 * Builds the screen for looking inside a container item. Slots 0 to 6 show entries of the given
 * inventory and refuse placed items, slot 7 takes items in, 8 to 34 are the main inventory and 35
 * to 43 the hotbar. When opened with the main hand, the selected hotbar slot is locked against
 * taking. Shift-click moves a shown entry to the player, or a player stack into the item through
 * slot 7.
 */
package com.zalratix.container.containermod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class ContainerContainer extends Container {
    private final ItemStack container;
    /**
     * Slot number of the locked hotbar slot; -1 locks none, which is what stays when opened with
     * the off hand.
     */
    private int blocked = -1;

    public ContainerContainer(ItemStack container, IInventory inv, InventoryPlayer inventoryPlayer, EnumHand hand) {

        this.container = container;

        int yOffset = 23;
        int x;
        int y;
        //コンテナの中身のスロット
        for (x = 0; x < 7; ++x) {
            this.func_75146_a(new Slot(inv, x, 12 + x * 18, yOffset) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    // Shown entries are copies, so nothing is placed on them; slot 7 takes items.
                    return false;
                }
            });
        }
        this.func_75146_a(new Slot(inv, 7, 156, yOffset));//コンテナへの出力スロット

        //インベントリ
        yOffset = 59;
        for (y = 0; y < 3; ++y) {
            for (x = 0; x < 9; ++x) {
                this.func_75146_a(new Slot(inventoryPlayer, x + y * 9 + 9, 12 + x * 18, yOffset));
            }
            yOffset += 18;
        }

        //ホットバー 右クリックしたものをブロック
        yOffset = 117;
        for (x = 0; x < 9; ++x) {
            Slot slot1 = this.func_75146_a(new Slot(inventoryPlayer, x, 12 + x * 18, yOffset) {
                @Override
                public boolean func_82869_a(EntityPlayer playerIn) {
                    return this.field_75222_d != ContainerContainer.this.blocked;
                }
            });
            // Slot numbers follow the order slots are added, so hotbar index x becomes slot 35 +
            // x; with hotbar index 2 selected, slot 37 is locked.
            if (hand == EnumHand.MAIN_HAND && x == inventoryPlayer.field_70461_c) {
                blocked = slot1.field_75222_d;
            }
        }
    }

    public String getName() {
        return container.func_82833_r();
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /**
     * Slot 0's inventory is the one passed to the constructor; writing index 7 adds the item to
     * that inventory's list, and markDirty refreshes its shown entries.
     */
    private void appendItem(ItemStack item) {
        IInventory inv = ((Slot) this.field_75151_b.get(0)).field_75224_c;
        inv.func_70299_a(7, item);
        inv.func_70296_d();
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null) {
            if (index < 7) { //コンテナにアクセスする
                ItemStack moving = slot.field_75224_c.func_70304_b(index);
                slot.field_75224_c.func_70296_d();
                if (moving.func_190926_b()) {
                    return ItemStack.field_190927_a;
                }
                //格納完了しなければ出力スロットに送る
                if (this.func_75135_a(moving, 8, 44, false) && moving.func_190926_b()) {
                    return moving;
                }
                this.appendItem(moving);
            } else if (index == 7) { //コンテナへの出力スロット
                return ItemStack.field_190927_a;
            } else { //インベントリからコンテナ搬入
                // Maps container slots to player inventory indices: 8 to 34 become 9 to 35, and 35
                // to 43 become hotbar 0 to 8, so container slot 40 reads hotbar 5.
                ItemStack moving = slot.field_75224_c.func_70304_b(index < 35 ? index + 1 : index - 35);
                slot.field_75224_c.func_70296_d();
                if (!moving.func_190926_b()) {
                    this.appendItem(moving);
                }
            }
        }
        return itemstack;
    }
}
