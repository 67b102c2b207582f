/*
 * Upgrade item registered as container:pickup_upgrade that reports itself as PICKUP and adds no
 * behaviour of its own.
 */
package com.zalratix.container.item.upgrade;

import com.zalratix.container.util.EnumUpgrade;

public class PickupUpgrade extends ItemUpgrade {

    public PickupUpgrade() {
        super("pickup_upgrade");
    }

    @Override
    public EnumUpgrade getUpgrade() {

        return EnumUpgrade.PICKUP;
    }
}
