/*
 * Keeps a 54-slot stack list in step with a "bank" stack stored in the persistent block data.
 * Reading the inventory through method_11282 reloads the list from the bank's "items" tag. Marking
 * dirty through method_5431 writes the list back, adding a RealCount per entry, and stores the
 * bank again. setBank stores a new bank and refreshes the list at once, so the block data and the
 * slots agree after any of these calls.
 */
package com.zalratix.container.block.entity;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.util.NBTUtil;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2585;

public class BlockEntityBank extends CBlockEntity {
    public BlockEntityBank() {
        super(ContainerMod.TILE_ENTITY_BANK);
    }

    private final class_2371<class_1799> itemstacks = class_2371.method_10213(54, class_1799.field_8037);

    /**
     * Copies the bank's "items" entries into slots by index, then empties every slot past the
     * list's end so stacks from an earlier, longer list do not linger.
     */
    private void synchronize(class_1799 bank) {
        class_2487 tag = bank.method_7948();
        class_2499 items = tag.method_10554("items", 10);
        for(int i = 0; i < items.size(); ++i) {
            class_2487 nbt = items.method_10602(i);
            class_1799 itemstack = class_1799.method_7915(nbt);
            // The stored count may exceed what the regular item tag holds
            if(nbt.method_10545("RealCount")) itemstack.method_7939(nbt.method_10550("RealCount"));
            itemstacks.set(i, itemstack);
        }
        for(int i = items.size(); i < itemstacks.size(); ++i) itemstacks.set(i, class_1799.field_8037);
    }

    public class_1799 getBank() {
        class_2487 compound = this.getBlockData().method_10562("bank");
        return class_1799.method_7915(compound);
    }

    /**
     * The bank is serialised into block data before the list is refreshed, so a later getBank
     * returns the same contents the slots now show.
     */
    public void setBank(class_1799 bank) {
        class_2487 compound = NBTUtil.serialize(bank);
        this.getBlockData().method_10566("bank", compound);
        synchronize(bank);
    }

    public int method_5439() {
        return itemstacks.size();
    }

    public boolean method_5442() {
        for (class_1799 itemstack : itemstacks) {
            if (!itemstack.method_7960()) return false;
        }
        return true;
    }

    /**
     * Each read reloads the slots from the stored bank, so slot edits not yet written by
     * method_5431 are replaced by the stored contents.
     */
    protected class_2371<class_1799> method_11282() {
        class_1799 bank = getBank();
        synchronize(bank);
        return itemstacks;
    }

    /**
     * Copies the given stacks by index and empties the remaining slots, the same tail rule
     * synchronize uses.
     */
    protected void method_11281(class_2371<class_1799> itemstacks) {
        for(int i = 0; i < itemstacks.size() ;++i) {
            class_1799 itemstack = itemstacks.get(i);
            this.itemstacks.set(i, itemstack);
        }
        for(int i = itemstacks.size(); i < this.itemstacks.size(); ++i) this.itemstacks.set(i, class_1799.field_8037);
    }

    protected class_2561 method_17823() {
        return new class_2585("container:bank");
    }

    protected class_1703 method_5465(int id, class_1661 inv) {
        return new BankContainer(null, id, inv, this);
    }

    /**
     * Returns the live list itself, so callers that change its slots change this inventory
     * directly.
     */
    public class_2371<class_1799> getRawInvStackList() {
        return itemstacks;
    }

    @Override
    public void method_5431() {
        class_1799 bank = getBank();
        class_2487 tag = bank.method_7948();
        // Creates the list when absent so the index-based writes below always have a list to fill.
        if (!tag.method_10545("items")) tag.method_10566("items", new class_2499());
        class_2499 items = tag.method_10554("items", 10);
        for (int i = 0; i < itemstacks.size(); ++i) {
            class_1799 itemstack = itemstacks.get(i);
            class_2487 nbt = NBTUtil.serialize(itemstack);
            // RealCount records the full count next to the serialised stack; synchronize reads it
            // back and overrides the count.
            nbt.method_10569("RealCount", itemstack.method_7947());
            // Existing entries are replaced in place and missing ones appended, so the stored list
            // only grows: with 54 slots, entries beyond index 53 are left as they were.
            if (i < items.size()) items.set(i, nbt);
            else items.add(nbt);
        }
        // The edited bank is stored back under "bank" so the change reaches the block data before
        // the base class is notified.
        class_2487 compound = NBTUtil.serialize(bank);
        getBlockData().method_10566("bank", compound);
        super.method_5431();
    }
}
