package com.zalratix.container.inventory;

import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.item.upgrade.CompressUpgrade;
import com.zalratix.container.util.EnumUpgrade;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraftforge.common.util.Constants;

/**
 * Holds a container item's contents as 21 visible slots plus append slot 21, backed by the "items"
 * NBT list in the item's tag. Subclasses decide how slots map to list entries in readItems. Before
 * calling markDirty(ListNBT), they write their slots back to the list. markDirty then adds the
 * append slot's stack, runs a compress upgrade if one is installed, drops empty entries and
 * re-reads the slots.
 */
public abstract class ContainerInventory extends InventoryBase {

    protected static final String KEY_ITEMS = "items";

    protected final ItemStack container;

    // スロットは常にこの順番になります。
    // 0 ~ 20: 通常スロット
    //     21: 追加用スロット

    protected final ItemStack[] items = new ItemStack[22];

    protected ContainerInventory(ItemStack container) {
        this.container = container;
        // Slot 21 is set here because readItems only fills indices 0 to 20.
        items[21] = ItemStack.field_190927_a;
        readItems(getItemsTag());
    }

    /**
     * When the item carries a COMPRESS upgrade, compress edits the item and the list is fetched
     * again so later steps see the result. Otherwise the given list is returned unchanged.
     */
    private ListNBT compressIfNecessary(ListNBT itemsTag) {
        final Item itemClass = container.func_77973_b();
        if (itemClass instanceof  ItemContainer) {
            final ItemContainer containerClass = (ItemContainer) itemClass;
            final CompressUpgrade upgrade = containerClass.enumerateUpgrades(this.container,
                (u) -> (u.getUpgrade() == EnumUpgrade.COMPRESS) ? (CompressUpgrade) u : null);
            if (upgrade != null) {
                upgrade.compress(this.container);
                return getItemsTag();
            }
        }
        return itemsTag;
    }

    /**
     * Creates the tag and an empty "items" list when they are missing. Callers edit the returned
     * list in place and never store it back, so their changes rely on it being the list held in
     * the tag.
     */
    protected ListNBT getItemsTag() {
        if (!container.func_77942_o()) {
            container.func_77982_d(new CompoundNBT());
        }
        final CompoundNBT compound = container.func_77978_p();
        if (!compound.func_74764_b(KEY_ITEMS)) {
            compound.func_218657_a(KEY_ITEMS, new ListNBT());
        }
        return compound.func_150295_c(KEY_ITEMS, Constants.NBT.TAG_COMPOUND);
    }

    protected void markDirty(ListNBT itemsTag) {
        // 追加用スロットの内容をアイテムタグの末尾に追加する
        if (!items[21].func_190926_b()) {
            // Cleared after serializing so the same stack is not appended again on the next call.
            final CompoundNBT compound = items[21].serializeNBT();
            items[21] = ItemStack.field_190927_a;
            itemsTag.add(compound);
        }
        // Runs after the append so the new stack takes part in compression.
        itemsTag = compressIfNecessary(itemsTag);
        // 空のItemStackはアイテムタグから取り外す
        removeAir(itemsTag);
        // アイテムタグの情報を読み取ります。
        readItems(itemsTag);
    }

    protected abstract void readItems(ListNBT itemsTag);

    /**
     * Walks from the last entry to the first so a removal does not shift entries not yet checked;
     * with 3 entries, idx goes 2, 1, 0.
     */
    protected void removeAir(ListNBT itemsTag) {
        final int count = itemsTag.size();
        for (int i = 0; i < count; ++i) {
            final int idx = (count - (i + 1));
            final CompoundNBT compound = itemsTag.func_150305_b(idx);
            final ItemStack stack = ItemStack.func_199557_a(compound);
            if (stack.func_190926_b()) {
                itemsTag.remove(idx);
            }
        }
     }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // The returned copy gets count as its size, while count is taken from the stored stack.
        final ItemStack stack = items[index].func_77946_l();
        items[index].func_190918_g(count);
        stack.func_190920_e(count);
        return stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public int func_70302_i_() {
        return items.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return items[index];
    }

    @Override
    public boolean func_191420_l() {
        // Checks the stored list, not the slot array, so an item sitting only in the append slot
        // does not count until markDirty has run.
        return getItemsTag().isEmpty();
    }

    @Override
    public ItemStack func_70304_b(int index) {
        final ItemStack stack = items[index];
        items[index] = ItemStack.field_190927_a;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items[index] = stack;
    }

}
