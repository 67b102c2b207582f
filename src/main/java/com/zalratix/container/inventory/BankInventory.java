/*
 * Keeps 54 item slots for a bank, read from and written back to the "items" NBT list of either a
 * held item or a TileEntityBank. Each constructor fills itemstacks through read(), and every
 * func_70296_d call rewrites the whole list through write(); getOrCreateTag decides whose tag is
 * used. Slot writes through func_70299_a are ignored until unlock() is called. sort() reorders the
 * slots by registry name and refreshes the BankContainer registered through setBankContainer. On
 * the client it also asks the server side to repeat the sort.
 */
package com.zalratix.container.inventory;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.network.PacketHandler;
import com.zalratix.container.network.SortBankMessage;
import com.zalratix.container.tileentity.TileEntityBank;
import com.zalratix.container.util.ItemStackTreeMap;
import com.zalratix.container.util.NonNullItemStackList;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.common.util.Constants;

public final class BankInventory extends InventoryBase {

    private final ItemStack bank;

    private final Hand hand;

    /**
     * Set by setBankContainer. sort() calls get() on it without a null check, so it must be set
     * before sort runs; the weak reference does not keep a closed container alive.
     */
    private WeakReference<BankContainer> container;

    private final NonNullList<ItemStack> itemstacks;

    private final TileEntityBank tile;

    /**
     * Starts true, so func_70299_a drops every write until unlock() is called.
     */
    private boolean locked = true;

    private static final ResourceLocation AIR = ItemStack.field_190927_a.func_77973_b().getRegistryName();

    // Sorts by registry name, keeping air after every other item
    private static final Comparator<ResourceLocation> COMPARATOR = (name1, name2) -> {
        // Equal names return 0 before the air checks, so air against air gives 0; stone against
        // air gives -1 whatever compareTo returns.
        int c = name1.compareTo(name2);
        return ((c == 0) ?
                0 :
                (
                        (name1.equals(AIR)) ?
                                1 :
                                ((name2.equals(AIR)) ? -1 : c)
                )
        );
    };

    /**
     * For a held item the consumer gets that item's tag directly. For a tile the stack comes from
     * getBank, and only when write is true is it stored back and the tile marked dirty, so reads
     * leave the tile untouched.
     */
    private void getOrCreateTag(boolean write, Consumer<CompoundNBT> consumer) {
        if (tile == null) {
            consumer.accept(bank.func_196082_o());
        } else {
            ItemStack bank = tile.getBank();
            consumer.accept(bank.func_196082_o());
            if (write) {
                tile.setBank(bank);
                tile.func_70296_d();
            }
        }
    }

    private void read() {
        getOrCreateTag(false, (compound) -> {
            // Entry i fills slot i. This relies on the list having no more entries than itemstacks
            // has slots, which write keeps by emitting exactly one entry per slot.
            ListNBT items = compound.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
            for (int i = 0; i < items.size(); i++) {
                CompoundNBT nbt = items.func_150305_b(i);
                ItemStack itemstack = ItemStack.func_199557_a(nbt);
                // When present, "RealCount" overrides the count that func_199557_a restored,
                // matching the count write stores for each slot.
                if (nbt.func_74764_b("RealCount")) {
                    itemstack.func_190920_e(nbt.func_74762_e("RealCount"));
                }
                itemstacks.set(i, itemstack);
            }
        });
    }
    private void write() {
        getOrCreateTag(true, (compound) -> {
            // A fresh list replaces the old one on every write, and empty slots are written too,
            // so entry positions match slot indices.
            ListNBT items = new ListNBT();
            compound.func_218657_a("items", items);
            for (int i = 0; i < itemstacks.size(); i++) {
                ItemStack itemstack = itemstacks.get(i);
                CompoundNBT nbt = itemstack.serializeNBT();
                nbt.func_74768_a("RealCount", itemstack.func_190916_E());
                items.add(nbt);
            }
        });
    }

    /**
     * Bank opened from a held item: 54 empty slots, filled from that item's tag. tile stays null,
     * so getOrCreateTag uses the held stack.
     */
    public BankInventory(PlayerEntity player, Hand hand) {
        bank = player.func_184586_b(hand);
        this.hand = hand;
        itemstacks = NonNullList.func_191197_a(54, ItemStack.field_190927_a);
        tile = null;
        read();
    }

    /**
     * Bank backed by a tile: the slots come from the tile's NonNullItemStackList capability. bank
     * stays empty and hand is OFF_HAND, so isMainHand reports false.
     */
    public BankInventory(TileEntityBank te) {
        bank = ItemStack.field_190927_a;
        hand = Hand.OFF_HAND;
        itemstacks = te.getCapability(NonNullItemStackList.CAPABILITY, null).orElse(null);
        tile = te;
        read();
    }

    public boolean isMainHand() { return (hand == Hand.MAIN_HAND); }

    public void setBankContainer(BankContainer container) {
        this.container = new WeakReference<>(container);
    }

    protected void lock() { locked = true;  }

    protected void unlock() { locked = false; }

    /**
     * client is true when the sort is triggered locally: it plays the sound and forwards the
     * request after sorting. The forwarded call passes false, so the server-side sort neither
     * plays the sound nor forwards again.
     */
    public void sort(Minecraft mc, boolean client) {
        if (client) {
            mc.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1f, 1f);
        }
        // For a tile the sort works on the tile's capability list, and the result is copied into
        // this.itemstacks afterwards.
        final NonNullList<ItemStack> itemstacks = (tile == null) ? this.itemstacks : tile.getCapability(NonNullItemStackList.CAPABILITY).orElse(null);
        ItemStackTreeMap<ResourceLocation> map = new ItemStackTreeMap<>(COMPARATOR, (itemstack) -> itemstack.func_77973_b().getRegistryName());
        itemstacks.forEach(map::add);
        // Sorted entries fill slots from 0 and the rest are emptied. For example, three entries
        // fill slots 0 to 2 and slots 3 to 53 become empty.
        int index = 0;
        for (Map.Entry<ResourceLocation, ItemStack> e : map.entrySet()) {
            itemstacks.set(index++, e.getValue().func_77946_l());
        }
        for (int i = index; i < itemstacks.size(); ++i) {
            itemstacks.set(i, ItemStack.field_190927_a);
        }
        if (tile != null) {
            for (int i = 0; i < itemstacks.size(); ++i) {
                this.itemstacks.set(i, itemstacks.get(i).func_77946_l());
            }
        }
        final BankContainer container = this.container.get();
        if (container != null) {
            container.func_75142_b();
        }
        // Persists the new order through write() before any message is sent.
        this.func_70296_d();
        if (client && (container != null)) {
            // With no local server instance, the sort goes out as a SortBankMessage carrying the
            // container's window id. Otherwise it is handed to the local server through
            // func_213165_a, where BankContainer.ifMatches finds the player's container with that
            // id.
            if (ContainerMod.INSTANCE.server == null) {
                PacketHandler.sendToServer(new SortBankMessage(container.field_75152_c));
            } else {
                ContainerMod.INSTANCE.server.func_213165_a(() -> BankContainer.ifMatches(mc.field_71439_g.func_110124_au(), container.field_75152_c, c -> c.sort(mc, false)));
            }
        }
    }

    @Override
    public int func_70302_i_() {
        return itemstacks.size();
    }

    @Override
    public int func_70297_j_() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean func_191420_l() {
        // Reports empty only when every slot is empty; a zero-size list also counts as empty.
        for (ItemStack itemstack : itemstacks) {
            if (!itemstack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return itemstacks.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // The copy given back has its count set to count, while func_190918_g takes count from the
        // stack kept in the slot.
        final ItemStack stack = itemstacks.get(index);
        final ItemStack result = stack.func_77946_l();
        stack.func_190918_g(count);
        result.func_190920_e(count);
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Returns the stored stack itself, not a copy, and leaves an empty stack in the slot.
        ItemStack itemstack = itemstacks.get(index);
        itemstacks.set(index, ItemStack.field_190927_a);
        return itemstack;
    }

    @Override
    public void func_70299_a(int index, ItemStack itemstack) {
        if (locked) {
            return;
        }
        itemstacks.set(index, itemstack);
    }

    @Override
    public void func_70296_d() {
        // For a tile, write has already marked it dirty through getOrCreateTag, and it is marked
        // again here.
        write();
        if (tile != null) {
            tile.func_70296_d();
        }
    }

}
