/*
 * Registers the item-stack list as a Forge capability when the class is loaded. The registration
 * uses NonNullItemStackListStorage and the no-argument constructor as the default factory, and
 * Forge fills CAPABILITY through @CapabilityInject.
 */
package com.zalratix.container.util;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class NonNullItemStackList extends NonNullList<ItemStack>
{
    @CapabilityInject(NonNullItemStackList.class)
    public static Capability<NonNullItemStackList> CAPABILITY;
    /**
     * Runs once, on first class load, so registration happens before any instance exists.
     */
    static
    {
        Capability.IStorage<NonNullItemStackList> storage = new NonNullItemStackListStorage();
        CapabilityManager.INSTANCE.register(NonNullItemStackList.class, storage, NonNullItemStackList::new);
    }

    /**
     * Lets subclasses such as GrowableItemStackList supply their own backing list.
     */
    protected NonNullItemStackList(List<ItemStack> delegate, ItemStack defaultElementIn)
    {
        super(delegate, defaultElementIn);
    }

    protected NonNullItemStackList()
    {
        super();
    }

}
