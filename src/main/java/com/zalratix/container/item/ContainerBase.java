/*
 * Abstract base for items that keep their contents as serialized stacks in an "items" list tag.
 * Subclasses define how entries are read, written, extracted and ordered for display. The base
 * class shows up to five entries in the tooltip, using the subclass index mapping, and merges
 * incoming stacks into the list. The constructor registers the item under the "container"
 * namespace with a maximum stack size of 1.
 */
package com.zalratix.container.item;

import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ContainerBase extends Item {

    protected ContainerBase(String name) {
        setRegistryName(new ResourceLocation("container", name));
        func_77655_b("container." + name);
        func_77625_d(1);
    }

    public abstract ItemStack extractItemStack(NBTTagList itemsTag);

    public abstract ItemStack getItemStack(NBTTagList itemsTag);

    public abstract void setItemStack(NBTTagList itemsTag, ItemStack item);

    /**
     * Maps a display position to a list entry given the list size, so the order of tooltip lines
     * depends on the subclass.
     */
    protected abstract NBTTagCompound getTagCompoundAtIndex(NBTTagList itemsTag, int tagCount, int index);

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack container, World world, List<String> tooltip, ITooltipFlag advanced) {
        if (container.func_77942_o()) {
            NBTTagCompound tag = container.func_77978_p();
            if (tag.func_74764_b("items")) {
                NBTTagList itemsTag = (NBTTagList) tag.func_74781_a("items");
                int tagCount = itemsTag.func_74745_c();

                // With 8 entries, five item lines are shown and the remaining-count line below
                // reports 3.
                for (int i = 0; i < Math.min(tagCount, 5); ++i) {

                    final NBTTagCompound itemTag = getTagCompoundAtIndex(itemsTag, tagCount, i);

                    final ItemStack item = new ItemStack(itemTag);
                    tooltip.add(I18n.func_135052_a("tooltip.container.itemstack.item", item.func_82833_r(), item.func_190916_E()));
                }

                if (5 < tagCount) {
                    tooltip.add(I18n.func_135052_a("tooltip.container.itemstack.remaining", (tagCount - 5)));
                }
            }
        }
    }

    /**
     * Merges the item into the most recently stored matching stack; any remainder is appended as a new entry.
     * @param itemsTag tag to merge
     * @param item appended
     */
    public void mergeItemStack(NBTTagList itemsTag, ItemStack item) {
        // Unstackable items skip the search and are appended directly as a new entry.
        if (item.func_77985_e()) {
            final boolean hasTagCompound = item.func_77942_o();
            final NBTTagCompound tag = (hasTagCompound) ? item.func_77978_p() : null;

            final Item itemClass = item.func_77973_b();
            final int tagCount = itemsTag.func_74745_c();

            // The search runs from the newest entry backward; with 3 entries, slot takes the
            // values 2, 1 and 0.
            for (int i = 0; i < tagCount; i++) {
                final int slot = tagCount - (i + 1);
                final NBTTagCompound itemTag = (NBTTagCompound) itemsTag.func_179238_g(slot);
                final ItemStack stack = new ItemStack(itemTag);
                final Item stackClass = stack.func_77973_b();
                // A match needs the same item, the same damage and the same presence of a tag; the
                // tags themselves are compared next.
                if (stackClass.equals(itemClass) && stack.func_77960_j() == item.func_77960_j() && stack.func_77942_o() == hasTagCompound) {
                    if (hasTagCompound && !stack.func_77978_p().equals(tag)) {
                        continue;
                    }
                    // add item count to the stored stack.
                    if (stack.func_77985_e() && stack.func_190916_E() + item.func_190916_E() < stack.func_77976_d()) {
                        stack.func_190917_f(item.func_190916_E());
                        itemsTag.func_150304_a(slot, stack.serializeNBT());

                        return;
                    } else {
                        // set stack count to max and subtract
                        final int count = stack.func_77976_d() - stack.func_190916_E();
                        stack.func_190917_f(count);
                        itemsTag.func_150304_a(slot, stack.serializeNBT());

                        // With a stored 60 and an incoming 10, 4 are moved and 6 remain on the
                        // item.
                        item.func_190918_g(count);
                        if (item.func_190926_b()) {
                            return;
                        } else {
                            // Only the newest matching entry is topped up; any remainder is
                            // appended even if an older entry has room.
                            break;
                        }
                    }

                }
            }
        }

        // Reached for unstackable items, for items with no match, and for a remainder left after
        // topping up.
        itemsTag.func_74742_a(item.serializeNBT());
    }

    @SideOnly(Side.CLIENT)
    public void processEvent(ModelRegistryEvent event) {
        // Binds metadata 0 to the inventory model at the registry name; this must run while client
        // models are being registered.
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }

}
