// Stand-in for the Sponge API's Plugin annotation.
package org.spongepowered.api.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This lacks Sponge's url and authors fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Plugin
{
	String id();

	String name() default "";

	String version() default "";

	String description() default "";

	Dependency[] dependencies() default {};
}
