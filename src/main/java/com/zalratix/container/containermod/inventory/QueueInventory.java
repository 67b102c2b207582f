/*
 * Keeps a queue item's contents in an NBT list under "items" inside the item's own tag, so every
 * change is saved on the item stack. Slots 0 to 6 show copies of the first seven list entries in
 * list order, and slot 7 always shows empty. Writing to slot 7 appends to the end of the list,
 * while taking from a shown slot removes that entry and shifts later ones forward, so items leave
 * from the front and join at the back. The items array is only a display cache; markDirty rebuilds
 * it from the list and must run after each change.
 */
package com.zalratix.container.containermod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class QueueInventory implements IInventory {
    final private ItemStack[] items = new ItemStack[8];
    /**
     * This is the list object stored in the item's tag, so editing it edits the item.
     */
    final private NBTTagList itemsTag;

    //コンテナ内のアイテムの保存や変化のたびにNBTに保存する必要があるので少し面倒

    public QueueInventory(ItemStack queue) {
        //管理用NBTリストを取得し、なければ作成して登録する
        if (queue.func_77942_o()) {
            NBTTagCompound tag = queue.func_77978_p();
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
            queue.func_77982_d(tag);
        }
        for (int i = 0; i < 7; i++) { //コンテナの中からTagを参照しつつ、Displayの表示値をアサインする
            // Entries past the seventh stay in the list but are not shown; with 10 entries,
            // entries 7 to 9 appear only after earlier ones are taken.
            this.items[i] = i < this.itemsTag.func_74745_c() ? new ItemStack(this.itemsTag.func_150305_b(i)) : ItemStack.field_190927_a;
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
            NBTTagCompound itemTag = this.itemsTag.func_150305_b(index);
            ItemStack taken = new ItemStack(itemTag);
            // Splits by the stored count: an entry of 10 asked for 3 keeps 7 and returns 3, while
            // asking for 10 or more removes the entry.
            int newCount = itemTag.func_74762_e("Count") - count;
            if (newCount <= 0) {
                this.itemsTag.func_74744_a(index);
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
            NBTTagCompound itemTag = this.itemsTag.func_150305_b(index);
            this.itemsTag.func_74744_a(index);
            return new ItemStack(itemTag);
        }
        return ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        NBTTagCompound itemTag = stack.serializeNBT();
        // An existing entry at 0 to 6 is replaced in place; any other index, including 7, appends,
        // so with 3 entries a write to index 5 becomes entry 3.
        if (index < 7 && index < this.itemsTag.func_74745_c()) {
            this.itemsTag.func_150304_a(index, itemTag);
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
            if (i < this.itemsTag.func_74745_c()) {
                NBTTagCompound itemTag = this.itemsTag.func_150305_b(i);
                ItemStack item = new ItemStack(itemTag);
                if (item.func_190926_b()) {
                    this.itemsTag.func_74744_a(i);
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
