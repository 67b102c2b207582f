/*
 * Keeps a 54-slot inventory mirrored into a "bank" item stack stored in the tile's extra data,
 * with the slots held inside that stack's tag under "items". Fetching the inventory list first
 * reloads it from the stored bank. Marking dirty writes every slot back into a fresh copy of the
 * bank and stores that copy again. Each slot's count is saved twice, in the serialized stack and
 * in a separate "RealCount" integer, and the integer wins on load so the handler's large counts
 * come back intact.
 */
package com.zalratix.container.tileentity;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.inventory.BankContainer;
import com.zalratix.container.util.NonNullItemStackList;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class TileEntityBank extends LockableLootTileEntity {

    /**
     * Fixed at 54 slots: both synchronize and the list setter fill slots past the incoming data
     * with the empty stack rather than resizing.
     */
    private final NonNullList<ItemStack> itemstacks = NonNullList.func_191197_a(54, ItemStack.field_190927_a);
    /**
     * Hands out this same list object through the custom capability, so capability users read and
     * change the live slots.
     */
    private final LazyOptional<NonNullList<ItemStack>> lazy = LazyOptional.of(() -> itemstacks);

    public TileEntityBank() {
        super(ContainerMod.TILE_ENTITY_BANK);
    }

    /**
     * Loads slot i from entry i of the bank's "items" list, and entries without RealCount keep the
     * count they were serialized with. Example: a list of 3 entries fills slots 0 to 2 and empties
     * slots 3 to 53.
     */
    private void synchronize(ItemStack bank) {
        CompoundNBT tag = bank.func_196082_o();
        ListNBT items = tag.func_150295_c("items", Constants.NBT.TAG_COMPOUND);

        for (int i = 0; i < items.size(); ++i) {
            CompoundNBT nbt = items.func_150305_b(i);
            ItemStack itemstack = ItemStack.func_199557_a(nbt);
            // The full count is kept separately in "RealCount"
            if (nbt.func_74764_b("RealCount")) {
                itemstack.func_190920_e(nbt.func_74762_e("RealCount"));
            }
            this.itemstacks.set(i, itemstack);
        }

        for (int i = items.size(); i < this.itemstacks.size(); ++i) {
            this.itemstacks.set(i, ItemStack.field_190927_a);
        }
    }

    public ItemStack getBank() {
        // Builds a new stack from the saved data on each call, so edits to the returned stack are
        // lost unless stored back, as setBank and func_70296_d do.
        return ItemStack.func_199557_a(this.getTileData().func_74775_l("bank"));
    }

    public void setBank(ItemStack bank) {
        this.getTileData().func_218657_a("bank", bank.serializeNBT());
        // The bank is stored before the slots are loaded, so a later reload through the list
        // getter reads the same bank.
        this.synchronize(bank);
    }

    protected IItemHandler createUnSidedHandler() {
        // The list getter resyncs from the stored bank before handing the list over. The handler's
        // change callback runs func_70296_d, so each real insert or extract is written back to the
        // bank.
        return new BankItemHandler(this.func_190576_q(), this::func_70296_d);
    }

    @Override
    public int func_70302_i_() {
        return this.itemstacks.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack itemstack : this.itemstacks) {
            if (!itemstack.func_190926_b()) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        // Every call replaces the slots with the stored bank's contents, so slot edits must be
        // saved through func_70296_d before this runs again.
        this.synchronize(this.getBank());
        return this.itemstacks;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> itemstacks) {
        // Copies slot by slot into the fixed list instead of replacing it, so the list stays
        // shared with the capability and the handlers.
        for (int i = 0; i < itemstacks.size(); ++i) {
            this.itemstacks.set(i, itemstacks.get(i));
        }
        for (int i = itemstacks.size(); i < this.itemstacks.size(); ++i) {
            this.itemstacks.set(i, ItemStack.field_190927_a);
        }
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new StringTextComponent("container:bank");
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory inv) {
        return new BankContainer(ContainerMod.CONTAINER_BANK_T, id, inv, this);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == NonNullItemStackList.CAPABILITY) {
            return this.lazy.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void func_70296_d() {
        ItemStack bank = this.getBank();
        CompoundNBT tag = bank.func_196082_o();

        // The list is created when missing, so the list fetched below is the one held in the tag
        // and the writes reach it.
        if (!tag.func_74764_b("items"))
            tag.func_218657_a("items", new ListNBT());
        ListNBT items = tag.func_150295_c("items", Constants.NBT.TAG_COMPOUND);

        for (int i = 0; i < this.itemstacks.size(); ++i) {
            ItemStack itemstack = this.itemstacks.get(i);
            CompoundNBT nbt = itemstack.serializeNBT();
            nbt.func_74768_a("RealCount", itemstack.func_190916_E());
            // Existing entries are overwritten in place and missing ones appended, so the list
            // ends with at least 54 entries, each carrying RealCount.
            if (i < items.size()) {
                items.set(i, nbt);
            }
            else {
                items.add(nbt);
            }
        }

        // The bank stack here is a fresh copy from getBank, so it must be serialized back into the
        // tile data or the writes are lost.
        this.getTileData().func_218657_a("bank", bank.serializeNBT());
        super.func_70296_d();
    }
}
