/*
 * Reacts to each item pickup by looking through the player's inventory for a Queue or Stack whose
 * "upgrade" tag names the pickup upgrade. When one is found, it plays a sound, stores the
 * picked-up stack in that container's "items" list tag through the container's mergeItemStack, and
 * then empties the picked-up stack. If no such container exists, the pickup is left alone.
 */
package com.zalratix.container.handler;

import com.zalratix.container.item.ItemContainer;
import com.zalratix.container.item.Queue;
import com.zalratix.container.item.Stack;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@Mod.EventBusSubscriber
public class PickupEventHandler {

    /**
     * Returns the first Queue or Stack in slot order whose "upgrade" string tag names the pickup
     * upgrade, or null if there is none.
     */
    private static ItemStack findContainerPickupUpgrade(IInventory inv) {
        // Slots are scanned in index order, so when several upgraded containers are carried, the
        // lowest-index one gets every pickup.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack item = inv.func_70301_a(i);
            // The tag-presence check must come first, because func_77978_p is read on the next
            // line without a null test.
            if (!item.func_190926_b() && (item.func_77973_b() instanceof Queue || item.func_77973_b() instanceof Stack) && item.func_77942_o()) {
                CompoundNBT tag = item.func_77978_p();
                if (tag.func_150297_b("upgrade", Constants.NBT.TAG_STRING)) {
                    String upgrade = tag.func_74779_i("upgrade");
                    if (upgrade.equals("container:pickup_upgrade")) {
                        return item;
                    }
                }
            }
        }

        return null;
    }

    @SubscribeEvent
    public static void pickupItem(EntityItemPickupEvent event) {
        ItemStack item = event.getItem().func_92059_d();
        // Empty pickups are ignored, so a zero-count stack never becomes an entry in the list.
        if (item.func_190926_b()) { return; }

        PlayerEntity player = event.getEntityPlayer();
        ItemStack container = findContainerPickupUpgrade(player.field_71071_by);

        if (container != null) {
            World world = player.field_70170_p;
            // The volume is 0.2. The pitch is a difference of two random floats in (-1, 1), times
            // 0.7, plus 1, then doubled, giving a value between 0.6 and 3.4.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2F, ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);

            CompoundNBT tag = container.func_77978_p();
            // A missing "items" entry, or one of another type, is replaced with an empty list.
            if (!tag.func_150297_b("items", Constants.NBT.TAG_LIST)) {
                tag.func_218657_a("items", new ListNBT());
            }
            // This cast holds because the block above guarantees that "items" is a list.
            ListNBT itemsTag = (ListNBT) tag.func_74781_a("items");

            ((ItemContainer) container.func_77973_b()).mergeItemStack(itemsTag, item);
            // The merge has written the stack into the list, so its count is zeroed to leave the
            // picked-up stack empty.
            item.func_190920_e(0);
        }
    }
}
