// Stand-in for the Sponge API's Key.
package org.spongepowered.api.data.key;

public interface Key
{
	String getId();
}
