/*
 * Runs at the start of onPlayerCollision on the mixed-in class_1542 and, when the checks below
 * pass, passes the player and this entity to PickupEventHandler.onPickup. The callback never
 * cancels, so the original method still runs afterwards.
 */
package com.zalratix.container.mixin;

import com.zalratix.container.eventhandler.PickupEventHandler;

import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin
{
    @Shadow private int field_7204;
    @Shadow private UUID field_7205;
    @Shadow private int field_7202;

    @Inject(at = @At("HEAD"), method = "onPlayerCollision(Lnet/minecraft/entity/player/PlayerEntity;)V")
    void onPlayerCollision(class_1657 player, CallbackInfo info)
    {
        // Returns when this flag is true, so the handler runs only otherwise.
        if (player.field_6002.field_9236)
            return;
        // Needs field_7202 at zero plus one of: no field_7205, 6000 - field_7204 at most 200 (5800
        // passes, 5799 gives 201 and fails), or a match with player.method_5667().
        if ((Object) this instanceof class_1542 && field_7202 == 0 && (field_7205 == null || 6000 - field_7204 <= 200 || field_7205.equals(player.method_5667())))
        {
            // Casting through Object is required because Java sees the mixin class as unrelated to
            // class_1542.
            class_1542 entity = (class_1542) (Object) this;
            PickupEventHandler.onPickup(player, entity);
        }
    }
}
