// Stand-in for Minecraft 1.14.4 (not the real game): registers the vanilla blocks and items.
package net.minecraft.util.registry;

import net.minecraft.block.Blocks;
import net.minecraft.item.Items;

public final class Bootstrap {
  private static boolean done;

  public static synchronized void func_151354_b() {
    if (!done) {
      done = true;
      Registry.BLOCK.register(Blocks.AIR);
      Items.register();
    }
  }
}
