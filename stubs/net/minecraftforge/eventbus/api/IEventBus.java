package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Forge's event bus: hands each posted event to the listeners of its type. */
public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public <E> void addListener(Class<E> type, Consumer<E> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept(type.cast(event));
        });
    }

    /** Adds each static {@code @SubscribeEvent} method of the class as a listener of its parameter type. */
    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) {
                addListener(m.getParameterTypes()[0], event -> call(m, event));
            }
        }
    }

    public void post(Object event) {
        List.copyOf(listeners).forEach(l -> l.accept(event));
    }

    private static void call(Method m, Object event) {
        try {
            m.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(m.toString(), e);
        }
    }
}
