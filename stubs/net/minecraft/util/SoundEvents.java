// Stand-in for Minecraft 1.14.4 (not the real game): the sounds the mod plays.
package net.minecraft.util;

public final class SoundEvents {
  public static final SoundEvent field_187638_cR = new SoundEvent(new ResourceLocation("entity.item.pickup"));
  public static final SoundEvent field_187909_gi = new SoundEvent(new ResourceLocation("ui.toast.in"));
}
