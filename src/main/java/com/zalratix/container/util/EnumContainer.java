/*
 * Names the three container modes EMPTY, QUEUE and STACK, each serialized through func_176610_l as
 * its lowercase string.
 */
package com.zalratix.container.util;

import net.minecraft.util.IStringSerializable;

public enum EnumContainer implements IStringSerializable
{
    EMPTY("empty"),
    QUEUE("queue"),
    STACK("stack");

    private final String name;

    EnumContainer(String name)
    {
        this.name = name;
    }

    @Override
    public String func_176610_l()
    {
        return name;
    }
}
