/*
 * Names the two upgrades COMPRESS and PICKUP, each serialized through func_176610_l as its
 * lowercase string.
 */
package com.zalratix.container.util;

import net.minecraft.util.IStringSerializable;

public enum EnumUpgrade implements IStringSerializable
{
    COMPRESS("compress"),
    PICKUP("pickup");

    private final String name;

    EnumUpgrade(String name)
    {
        this.name = name;
    }

    @Override
    public String func_176610_l()
    {
        return name;
    }
}
