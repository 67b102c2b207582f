/*
 * Keeps a stack item's contents in an NBT list under "items" in the item's own tag, like
 * QueueInventory but read in reverse: shown slot i maps to list entry size - 1 - i, so slot 0
 * shows the newest entry. Writing to slot 7 appends to the end of the list, which then shows in
 * slot 0 after markDirty, so the last item put in is the first taken out. Slot 7 always shows
 * empty, and the items array is a display cache that markDirty rebuilds.
 */
package com.zalratix.container.containermod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class StackInventory implements IInventory {
    final private ItemStack[] items = new ItemStack[8];
    final private NBTTagList itemsTag;

    //コンテナ内のアイテムの保存や変化のたびにNBTに保存する必要があるので少し面倒

    public StackInventory(ItemStack stack) {
        //管理用NBTリストを取得し、なければ作成して登録する
        if (stack.func_77942_o()) {
            NBTTagCompound tag = stack.func_77978_p();
            if (tag.func_74764_b("items")) {
                this.itemsTag = (NBTTagList) tag.func_74781_a("items");
            } else {
                this.itemsTag = new NBTTagList();
                tag.func_74782_a("items", this.itemsTag);
            }
        } else {
            NBTTagCompound tag = new NBTTagCompound();
            this.itemsTag = new NBTTagList();
            tag.func_74782_a("items", this.itemsTag);
            stack.func_77982_d(tag);
        }

        int tagCount = this.itemsTag.func_74745_c();
        for (int i = 0; i < 7; i++) { //コンテナの中からTagを参照しつつ、Displayの表示値をアサインする
            // With entries A, B, C, shown slots 0, 1 and 2 hold C, B and A.
            this.items[i] = i < tagCount ? new ItemStack(this.itemsTag.func_150305_b(tagCount - (i +1))) : ItemStack.field_190927_a;
        }
        this.items[7] = ItemStack.field_190927_a;//出力スロットの表示は常に空
    }

    public String func_70005_c_() {
        return "";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString("");
    }

    public int func_70302_i_() {
        return 8;
    }

    public boolean func_191420_l() {
        return this.itemsTag.func_82582_d();
    }

    public ItemStack func_70301_a(int index) {
        return this.items[index];
    }

    public ItemStack func_70298_a(int index, int count) {
        if (0 <= index && 7 > index) {
            int tagCount = this.itemsTag.func_74745_c();
            // The mapping uses the current list size on each call, since taking and adding change
            // it; with 4 entries, slot 1 maps to entry 2.
            int idx = tagCount - (index + 1);
            NBTTagCompound itemTag = this.itemsTag.func_150305_b(idx);
            ItemStack taken = new ItemStack(itemTag);
            // An entry of 10 asked for 3 keeps 7 and returns 3; asking for 10 or more removes the
            // entry.
            int newCount = itemTag.func_74762_e("Count") - count;
            if (newCount <= 0) {
                this.itemsTag.func_74744_a(idx);
            } else {
                itemTag.func_74768_a("Count", newCount);
            }
            return taken.func_77979_a(count);
        }
        return ItemStack.field_190927_a;
    }

    public ItemStack func_70304_b(int index) {
        if (0 <= index && 7 > index) {
            int tagCount = this.itemsTag.func_74745_c();
            if (tagCount <= index) return ItemStack.field_190927_a;
            int idx = tagCount - (index + 1);
            NBTTagCompound itemTag = this.itemsTag.func_150305_b(idx);
            this.itemsTag.func_74744_a(idx);
            return new ItemStack(itemTag);
        }
        return ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        NBTTagCompound itemTag = stack.serializeNBT();
        int tagCount = this.itemsTag.func_74745_c();
        // Only an existing shown slot is replaced, at its mapped entry; any other index, including
        // 7, appends to the end of the list, which becomes slot 0.
        if (index < 7 && index < tagCount) {
            int idx = tagCount - (index + 1);
            this.itemsTag.func_150304_a(idx, itemTag);
        } else {
            this.itemsTag.func_74742_a(itemTag);
        }
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        //空になったタグを取り除きながら表示値を更新する
        for (int i = 0; i < 7;) {
            // The size is re-read on each pass because removing an empty entry shrinks the list.
            // When that happens i stays put and the next older entry maps to the same slot, so A,
            // B, empty ends with B in slot 0 and A in slot 1.
            int tagCount = this.itemsTag.func_74745_c();
            if (i < tagCount) {
                int idx = tagCount - (i + 1);
                NBTTagCompound itemTag = this.itemsTag.func_150305_b(idx);
                ItemStack item = new ItemStack(itemTag);
                if (item.func_190926_b()) {
                    this.itemsTag.func_74744_a(idx);
                } else {
                    this.items[i++] = item;
                }
            } else {
                this.items[i++] = ItemStack.field_190927_a;
            }
        }
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return false;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
    }
}
