// Stand-in for Forge 1.14.4 (not the real loader): the game's event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
  public static final IEventBus EVENT_BUS = new EventBus();
}
