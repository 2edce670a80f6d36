// Stand-in for the Sponge API's Dependency annotation.
package org.spongepowered.api.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This lacks Sponge's optional flag.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Dependency
{
	String id();

	String version() default "";
}
