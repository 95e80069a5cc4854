// Stand-in for the game client host: calls the @Subscribe methods of registered objects, in registration order.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private record Subscriber(Object owner, Method method) {
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object owner) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(owner, method));
                }
            }
        }
    }

    public void unregister(Object owner) {
        subscribers.removeIf(subscriber -> subscriber.owner() == owner);
    }

    // A subscriber that throws is reported, and the event still reaches the others.
    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            // This also matches subtypes of the event, in registration order; RuneLite dispatches
            // on the event's exact class and orders subscribers by priority.
            if (subscriber.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    subscriber.method().invoke(subscriber.owner(), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
