// Stand-in for Minecraft 1.14.4 (not the real game): only the builder that collects a block's
// properties; a new state takes each property's first value.
package net.minecraft.state;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateContainer<O, S> {
  public static class Builder<O, S> {
    private final Map<IProperty<?>, Comparable<?>> defaults = new LinkedHashMap<>();

    public Builder(O owner) {
    }

    public StateContainer.Builder<O, S> func_206894_a(IProperty<?>... properties) {
      for (IProperty<?> property : properties) {
        defaults.put(property, property.func_177700_c().iterator().next());
      }
      return this;
    }

    public Map<IProperty<?>, Comparable<?>> defaults() { return defaults; }
  }
}
