// Stand-in for Minecraft 1.14.4 (not the real game): told of each menu slot that changed.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
  void func_71111_a(Container container, int slot, ItemStack stack);
}
