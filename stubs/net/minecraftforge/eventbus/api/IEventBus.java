// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
  void register(Object target);

  <T extends Event> void addListener(Consumer<T> consumer);

  void post(Event event);
}
