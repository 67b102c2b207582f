// Stand-in for Forge 1.14.4 (not the real loader): registering a capability type fills every
// @CapabilityInject field that the loader found for it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
  INSTANCE;

  private final Map<String, List<Field>> targets = new HashMap<>();
  private final Map<String, Capability<?>> registered = new HashMap<>();

  public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
    // The storage and factory are dropped here, though Forge's Capability keeps both, and
    // registering a type twice replaces it here, where Forge throws.
    Capability<T> capability = new Capability<>(type.getName());
    registered.put(type.getName(), capability);
    targets.getOrDefault(type.getName(), new ArrayList<>()).forEach(field -> inject(field, capability));
  }

  public synchronized void injectCapabilities(List<Field> fields) {
    for (Field field : fields) {
      String type = field.getAnnotation(CapabilityInject.class).value().getName();
      targets.computeIfAbsent(type, key -> new ArrayList<>()).add(field);
      if (registered.containsKey(type)) {
        inject(field, registered.get(type));
      }
    }
  }

  private static void inject(Field field, Capability<?> capability) {
    try {
      field.setAccessible(true);
      field.set(null, capability);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot inject " + field, e);
    }
  }
}
