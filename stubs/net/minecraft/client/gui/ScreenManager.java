// Stand-in for Minecraft 1.14.4 (not the real game): the screen factory of each menu type.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
  private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

  public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
    // A repeated type silently replaces its factory here; the game throws on a duplicate
    // registration.
    FACTORIES.put(type, factory);
  }

  /** Builds the client's menu through the type's factory, then the screen, and shows it. */
  @SuppressWarnings("unchecked")
  public static <T extends Container> void func_216909_a(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
    IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(type);
    if (factory == null) {
      // The game only logs a warning and opens nothing instead of throwing.
      throw new IllegalStateException("Failed to create screen for menu type: " + type.getRegistryName());
    }
    T container = type.func_221506_a(windowId, mc.field_71439_g.field_71071_by);
    Screen screen = factory.create(container, mc.field_71439_g.field_71071_by, title);
    mc.field_71439_g.field_71070_bA = container;
    mc.func_147108_a(screen);
  }

  public interface IScreenFactory<T extends Container, U extends Screen> {
    U create(T container, PlayerInventory inv, ITextComponent title);
  }
}
