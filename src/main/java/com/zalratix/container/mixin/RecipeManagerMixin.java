/*
 * After each call to class_1863's method_20705 returns, tells the CompressUpgrade held by
 * CompressUpgrade.INSTANCE to run processRecipes.
 */
package com.zalratix.container.mixin;

import com.google.gson.JsonObject;
import com.zalratix.container.item.upgrade.CompressUpgrade;

import java.util.Map;

import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1863.class)
public abstract class RecipeManagerMixin
{
    /**
     * Injecting at RETURN means processRecipes only sees state that method_20705 has fully built.
     */
    @Inject(at = @At("RETURN"), method = "method_20705")
    void method_20705(Map<class_2960, JsonObject> map, class_3300 resourceManager, class_3695 profiler, CallbackInfo info)
    {
        ((CompressUpgrade) CompressUpgrade.INSTANCE.method_15332()).processRecipes();
    }

}
