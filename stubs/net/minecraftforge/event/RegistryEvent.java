// Stand-in for Forge 1.14.4 (not the real loader).
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
  protected RegistryEvent(Class<T> type) {
    super(type);
  }

  /** Sent on the mod bus once for each registry; listeners register their objects into it. */
  public static class Register<T> extends RegistryEvent<T> {
    private final IForgeRegistry<T> registry;

    public Register(Class<T> type, IForgeRegistry<T> registry) {
      super(type);
      this.registry = registry;
    }

    public IForgeRegistry<T> getRegistry() { return registry; }
  }
}
