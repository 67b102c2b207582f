/*
 * Holds one container item stack and exposes the stacks saved in that stack's "items" tag as this
 * block's inventory. setContainer and the NBT read rebuild the item list and the compress flag
 * from the stack, and setContainer also sets the block state's CONTAINER property to match the
 * item. Each slot change, through method_5447 or method_5431, writes the non-empty stacks back
 * into the stack's tag and compresses it when the upgrade is present. The block's own NBT stores
 * only the container stack, since the items live inside it.
 */
package com.zalratix.container.block.entity;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.block.BlockDock;
import com.zalratix.container.inventory.DockContainer;
import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.item.upgrade.CompressUpgrade;
import com.zalratix.container.util.EnumContainer;
import com.zalratix.container.util.EnumUpgrade;
import com.zalratix.container.util.GrowableItemStackList;
import com.zalratix.container.util.NBTUtil;

import io.netty.buffer.Unpooled;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2680;

public class BlockEntityDock extends CBlockEntity {

    public BlockEntityDock() {
        super(ContainerMod.TILE_ENTITY_DOCK);
    }

    private static final String KEY_CONTAINER = "container";
    private static final String KEY_ITEMS = "items";

    private class_1799 container = class_1799.field_8037;
    /**
     * Rebuilt from the container's tag whenever the container is replaced or loaded.
     */
    private GrowableItemStackList items = new GrowableItemStackList(1);
    /**
     * Cached result of the compress-upgrade lookup, refreshed by readContainerUpgrades.
     */
    private boolean compress;

    public class_1799 getContainer() {
        return container;
    }

    /**
     * Starts from a fresh list and returns early when the stack has no tag or no items key.
     * Because writeItemsToContainer skips empty stacks, positions compact: stacks saved from slots
     * 0 and 3 come back in slots 0 and 1.
     */
    private void readContainerItems() {
        items = new GrowableItemStackList(1);
        if (!container.method_7985()) return;
        class_2487 compound = container.method_7969();
        if (!compound.method_10545(KEY_ITEMS)) return;

        class_2499 itemsTag = compound.method_10554(KEY_ITEMS, 10);

        for (int i = 0; i < itemsTag.size(); i++) {
            class_2487 itemTag = itemsTag.method_10602(i);
            // A null entry is loaded as the empty stack, keeping positions aligned with the tag
            // list.
            class_1799 stack = itemTag != null ? class_1799.method_7915(itemTag) : class_1799.field_8037;
            items.set(i, stack);
        }
    }

    private void readContainerUpgrades() {
        // Any item that is not an ItemContainer, including the empty stack, leaves compress false.
        compress = false;
        class_1792 itemClass = container.method_7909();
        if (itemClass instanceof ItemContainer) {
            ItemContainer containerClass = (ItemContainer) itemClass;
            compress = containerClass.findUpgrade(container, u -> u.getUpgrade() == EnumUpgrade.COMPRESS);
        }
    }

    private EnumContainer getEnumContainer() {
        class_1792 itemClass = container.method_7909();
        return itemClass instanceof ItemContainer ? ((ItemContainer) itemClass).getEnumContainer() : EnumContainer.EMPTY;
    }

    private void setBlockState() {
        // Without a world the state cannot be read, so nothing changes; the NBT load path does not
        // call this method.
        if (field_11863 == null) return;
        class_2680 state = field_11863.method_8320(field_11867);

        EnumContainer nextState = getEnumContainer();
        // Skips the world write when the property already matches the new value.
        if (state.method_11654(BlockDock.CONTAINER) == nextState) return;

        state = state.method_11657(BlockDock.CONTAINER, nextState);
        field_11863.method_8501(field_11867, state);
    }

    public void setContainer(class_1799 container) {
        // Null is turned into the empty stack, so the later methods never see null.
        this.container = container != null ? container : class_1799.field_8037;
        setBlockState();
        readContainerItems();
        readContainerUpgrades();
    }

    @Override
    public void method_11014(class_2487 compound) {
        super.method_11014(compound);
        if (compound.method_10545(KEY_CONTAINER)) {
            class_2487 containerTag = compound.method_10562(KEY_CONTAINER);
            // The missing-key branch sets the empty stack, so a load never keeps a container from
            // before.
            container = class_1799.method_7915(containerTag);
        } else {
            container = class_1799.field_8037;
        }
        readContainerItems();
        readContainerUpgrades();
    }

    @Override
    public class_2487 method_11007(class_2487 compound) {
        compound = super.method_11007(compound);

        // An empty container removes the key, so nothing is saved for it.
        if (container.method_7960()) compound.method_10551(KEY_CONTAINER);
        else {
            class_2487 containerTag = NBTUtil.serialize(container);
            compound.method_10566(KEY_CONTAINER, containerTag);
        }

        return compound;
    }

    @Override
    public class_1703 method_5465(int id, class_1661 inv) {
        // Puts the result of method_11016 into a fresh buffer and builds the menu through the same
        // createFromBE factory the client registers for this name.
        class_2540 temp = new class_2540(Unpooled.buffer());
        temp.method_10807(this.method_11016());
        return DockContainer.createFromBE(id, DockContainer.BLOCKENTITY_NAME, inv.field_7546, temp);
    }

    public class_2561 method_5476() {
        return new class_2585("container:dock");
    }

    protected class_2371<class_1799> method_11282() {
        return items;
    }

    public class_2561 method_5477() {
        return new class_2585("container:dock");
    }

    /**
     * Copies by index and leaves slots past the given list's length as they were.
     */
    protected void method_11281(class_2371<class_1799> itemsIn) {
        for (int i = 0; i < itemsIn.size(); i++) items.set(i, itemsIn.get(i));
    }

    public int method_5444() {
        return 64;
    }

    public int method_5439() {
        // No container means zero slots; otherwise one more than the list's size, e.g. three
        // stored stacks report 4.
        return container.method_7960() || items == null ? 0 : items.size() + 1;
    }

    public boolean method_5442() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            class_1799 stack = items.get(i);
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public void method_5447(int slot, class_1799 item) {
        // Marking dirty right away writes the change back into the container's tag.
        items.set(slot, item);
        method_5431();
    }

    /**
     * Empty stacks are not written. When none remain the items key is removed rather than saved as
     * an empty list, and a tag is created only when there is something to store.
     */
    private void writeItemsToContainer() {
        if (container.method_7960()) return;
        class_2499 itemsTag = new class_2499();

        int size = items.size();
        for (int i = 0; i < size; i++) {
            class_1799 stack = items.get(i);
            if (!stack.method_7960()) {
                class_2487 itemTag = NBTUtil.serialize(stack);
                itemsTag.add(itemTag);
            }
        }

        class_2487 containerTag = container.method_7969();
        if(itemsTag.isEmpty()){
            if (containerTag != null) {
                containerTag.method_10551(KEY_ITEMS);
            }

        }else {
            if(containerTag == null) {
                containerTag = new class_2487();
                container.method_7980(containerTag);
            }
            containerTag.method_10566(KEY_ITEMS, itemsTag);
            if (this.compress) {
                // Compression runs after the new list is in place, so it acts on the current
                // contents.
                CompressUpgrade.INSTANCE.method_15332().compress(this.container);
            }
        }
    }

    @Override
    public void method_5431() {
        // The base class is notified first, then the items are written back into the container.
        super.method_5431();
        writeItemsToContainer();
    }

    @Override
    protected class_2561 method_17823() {
        return new class_2585("container:dock");
    }
}
