/*
 * Storage handed to the capability registration. Neither direction handles data: writing yields
 * null and reading ignores its input, so list contents are never persisted through it.
 */
package com.zalratix.container.util;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class NonNullItemStackListStorage implements Capability.IStorage<NonNullItemStackList>
{
    @Override
    public INBT writeNBT(Capability<NonNullItemStackList> capability, NonNullItemStackList instance, Direction side)
    {
        // not supported
        return null;
    }

    @Override
    public void readNBT(Capability<NonNullItemStackList> capability, NonNullItemStackList instance, Direction side,
        INBT nbt)
    {
        // not supported
    }

}
