// Stand-in for the Sponge API's Listener: marks a method that the event manager calls.
package org.spongepowered.api.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This lacks Sponge's order and beforeModifications settings.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Listener
{
}
