// Stand-in for the game client host: marks a method that the EventBus calls with its one parameter's event type.
package net.runelite.client.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * No priority here, so calls follow registration order; RuneLite's Subscribe has a priority that
 * orders them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
