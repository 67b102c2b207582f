// Stand-in for Forge 1.14.4 (not the real loader): delivers each event to the listeners of its type.
// register takes a class (its static @SubscribeEvent methods) or an object (its instance ones).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  private static final class Listener {
    final Class<?> eventType;
    final Type genericType;
    final Consumer<Event> handler;

    Listener(Class<?> eventType, Type genericType, Consumer<Event> handler) {
      this.eventType = eventType;
      this.genericType = genericType;
      this.handler = handler;
    }
  }

  @Override
  public void register(Object target) {
    boolean statics = target instanceof Class;
    Class<?> type = statics ? (Class<?>) target : target.getClass();
    for (Method method : type.getMethods()) {
      if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) {
        continue;
      }
      Type generic = null;
      // The parameters are not checked here. A method with none fails with
      // ArrayIndexOutOfBoundsException, and one whose parameter is not an Event subtype is still
      // added, while Forge rejects both with IllegalArgumentException.
      Type parameter = method.getGenericParameterTypes()[0];
      if (parameter instanceof ParameterizedType) {
        generic = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        generic = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getRawType() : generic;
      }
      Object receiver = statics ? null : target;
      listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> invoke(method, receiver, event)));
    }
  }

  private static void invoke(Method method, Object receiver, Event event) {
    try {
      method.invoke(receiver, event);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends Event> void addListener(Consumer<T> consumer) {
    Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
    listeners.add(new Listener(eventType, null, event -> consumer.accept((T) event)));
  }

  @Override
  public void post(Event event) {
    for (Listener listener : listeners) {
      if (listener.eventType.isInstance(event)
          && (listener.genericType == null || ((GenericEvent<?>) event).getGenericType() == listener.genericType)) {
        listener.handler.accept(event);
      }
    }
  }
}
