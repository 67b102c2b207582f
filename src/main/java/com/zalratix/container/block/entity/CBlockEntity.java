/*
 * Base for block entities that carry an extra compound saved under a namespaced key next to the
 * normal data. getBlockData creates it on first use, reading replaces it, and writing skips it
 * when it is null or empty, so an empty compound is never saved.
 */
package com.zalratix.container.block.entity;

import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2621;

public abstract class CBlockEntity extends class_2621 {
    protected CBlockEntity(class_2591<?> blockEntityType) {
        super(blockEntityType);
    }

    private static final String PERSISTENT_KEY = "com.zalratix.container.persistent";
    private class_2487 blockData;

    public class_2487 getBlockData() {
        if (this.blockData == null) this.blockData = new class_2487();
        return this.blockData;
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // Set to null when the key is absent, so the next getBlockData starts a new compound
        // instead of keeping data from before the load.
        this.blockData = tag.method_10545(PERSISTENT_KEY) ? tag.method_10562(PERSISTENT_KEY) : null;
    }

    @Override
    public class_2487 method_11007(class_2487 tag) {
        tag = super.method_11007(tag);
        if (this.blockData != null && !this.blockData.isEmpty()) tag.method_10566(PERSISTENT_KEY, this.blockData);
        return tag;
    }
}
