/*
 * Holds one container item stack and presents the items saved inside that stack's tag as this
 * block's inventory. Both setContainer and loading rebuild the item list from the stack's "items"
 * tag and recheck whether the stack carries the compress upgrade. setContainer also switches the
 * block's CONTAINER property to match the item. Each change marked dirty goes the other way: the
 * non-empty slots are written back into the stack's tag, which is then compressed when the upgrade
 * is present. Only the container stack itself is saved in the block's data and in the update tag,
 * so the items travel inside it.
 */
package com.zalratix.container.tileentity;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.block.BlockDock;
import com.zalratix.container.init.Items;
import com.zalratix.container.inventory.DockContainer;
import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.util.EnumContainer;
import com.zalratix.container.util.EnumUpgrade;
import com.zalratix.container.util.GrowableItemStackList;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.util.Constants;

public class TileEntityDock extends LockableLootTileEntity {

    private static final String KEY_CONTAINER = "container";
    private static final String KEY_ITEMS = "items";

    /**
     * Cached from the container's upgrades by readContainerUpgrades; it decides whether
     * writeItemsToContainer compresses the stack.
     */
    private boolean compress;

    /**
     * Kept non-null: setContainer maps null to the empty stack, and loading uses the empty stack
     * when the key is absent.
     */
    private ItemStack container = ItemStack.field_190927_a;
    /**
     * Replaced by readContainerItems whenever the container is set or loaded, so it reflects only
     * the current stack.
     */
    private GrowableItemStackList items = new GrowableItemStackList(1);

    public TileEntityDock() {
        super(ContainerMod.TILE_ENTITY_DOCK);
    }

    public ItemStack getContainer() {
        return this.container;
    }

    private void readContainerItems() {
        // A fresh list is made first, so a stack with no tag or no "items" key leaves an empty
        // inventory instead of the previous container's items.
        this.items = new GrowableItemStackList(1);

        if (!this.container.func_77942_o()) {
            return;
        }

        CompoundNBT compound = this.container.func_77978_p();
        if (!compound.func_74764_b(KEY_ITEMS)) {
            return;
        }

        ListNBT itemsTag = compound.func_150295_c(KEY_ITEMS, Constants.NBT.TAG_COMPOUND);

        for (int i = 0; i < itemsTag.size(); i++) {
            CompoundNBT itemTag = itemsTag.func_150305_b(i);
            // Entry i goes to slot i. Because writeItemsToContainer saves only non-empty stacks,
            // reloaded items sit packed from slot 0 whatever slots they held before.
            ItemStack stack = itemTag != null ? ItemStack.func_199557_a(itemTag) : ItemStack.field_190927_a;
            this.items.set(i, stack);
        }
    }

    private void readContainerUpgrades() {
        // Reset first, so a stack that is not an ItemContainer, or lacks the upgrade, turns
        // compression off.
        this.compress = false;

        Item itemClass = this.container.func_77973_b();
        if (itemClass instanceof ItemContainer) {
            ItemContainer containerClass = (ItemContainer) itemClass;
            this.compress = containerClass.findUpgrade(this.container, u -> u.getUpgrade() == EnumUpgrade.COMPRESS);
        }
    }

    private EnumContainer getEnumContainer() {
        Item itemClass = this.container.func_77973_b();
        // Any item that is not an ItemContainer, including the item of the empty stack, maps to
        // EMPTY.
        return itemClass instanceof ItemContainer ? ((ItemContainer) itemClass).getEnumContainer() : EnumContainer.EMPTY;
    }

    private void setBlockState() {
        // With no world attached there is no block state to change, so only the fields are
        // updated.
        if (this.field_145850_b == null) {
            return;
        }

        BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        EnumContainer nextState = this.getEnumContainer();

        // Skips the world write when the property already matches, which avoids a needless block
        // change.
        if (state.func_177229_b(BlockDock.CONTAINER) == nextState) {
            return;
        }

        state = state.func_206870_a(BlockDock.CONTAINER, nextState);
        this.field_145850_b.func_175656_a(this.field_174879_c, state);
    }

    public void setContainer(ItemStack container) {
        this.container = container != null ? container : ItemStack.field_190927_a;

        // The block property depends only on the container item, so it can be set before the items
        // and upgrades are reread.
        this.setBlockState();
        this.readContainerItems();
        this.readContainerUpgrades();
    }

    @Override
    public CompoundNBT func_189517_E_() {
        // The update tag is the saved tag, position included, and handleUpdateTag feeds its
        // container back through setContainer.
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void handleUpdateTag(CompoundNBT compound) {
        // Unlike loading, this goes through setContainer, so the receiving side also updates the
        // block's CONTAINER property.
        this.setContainer(ItemStack.func_199557_a(compound.func_74775_l(KEY_CONTAINER)));
    }

    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);

        if (compound.func_74764_b(KEY_CONTAINER)) {
            this.container = ItemStack.func_199557_a(compound.func_74775_l(KEY_CONTAINER));
        } else {
            this.container = ItemStack.field_190927_a;
        }

        this.readContainerItems();
        this.readContainerUpgrades();
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound = super.func_189515_b(compound);

        // An empty container removes the key, so a reused compound does not keep a stale stack.
        if (this.container.func_190926_b()) {
            compound.func_82580_o(KEY_CONTAINER);
        }
        else {
            compound.func_218657_a(KEY_CONTAINER, this.container.serializeNBT());
        }

        return compound;
    }

    @Override
    public Container func_213906_a(int id, PlayerInventory inv) {
        return DockContainer.create(id, inv);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent("container:dock");
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.items;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent("container:dock");
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
        // Copies entries into the current list but does not clear slots beyond the input's size.
        for (int i = 0; i < itemsIn.size(); i++) {
            this.items.set(i, itemsIn.get(i));
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public int func_70302_i_() {
        // One slot more than the item list when a container is present, and zero without one.
        // Example: a list of 3 gives 4.
        return this.container.func_190926_b() || this.items == null ? 0 : this.items.size() + 1;
    }

    @Override
    public boolean func_191420_l() {
        int size = this.items.size();

        for (int i = 0; i < size; i++) {
            ItemStack stack = this.items.get(i);
            if (!stack.func_190926_b()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void func_70299_a(int slot, ItemStack item) {
        this.items.set(slot, item);
        // Marking dirty at once pushes the new slot contents into the container stack's tag.
        this.func_70296_d();
    }

    private void writeItemsToContainer() {
        if (this.container.func_190926_b()) {
            return;
        }

        // Empty slots are skipped, so the saved list is packed and slot positions are not kept
        // across a reload.
        ListNBT itemsTag = new ListNBT();
        int size = this.items.size();

        for (int i = 0; i < size; i++) {
            ItemStack stack = this.items.get(i);
            if (!stack.func_190926_b()) {
                itemsTag.add(stack.serializeNBT());
            }
        }

        CompoundNBT containerTag = this.container.func_77978_p();
        // With nothing to store, the "items" key is dropped rather than saved as an empty list,
        // and a stack with no tag is left as it is.
        if (itemsTag.isEmpty()) {
            if (containerTag != null) {
                containerTag.func_82580_o(KEY_ITEMS);
            }
        } else {
            if (containerTag == null) {
                containerTag = new CompoundNBT();
                this.container.func_77982_d(containerTag);
            }

            containerTag.func_218657_a(KEY_ITEMS, itemsTag);

            // Compression runs only after new items were written, and only when the cached upgrade
            // flag is set.
            if (this.compress) {
                Items.CONTAINER_COMPRESS_UPGRADE.compress(this.container);
            }
        }
    }

    @Override
    public void func_70296_d() {
        // The parent step runs first, then the items are written into the container stack. The
        // live list is not reread afterwards, so the slots stay unpacked until the next reload.
        super.func_70296_d();
        this.writeItemsToContainer();
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new StringTextComponent("container:dock");
    }
}
