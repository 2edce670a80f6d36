// Stand-in for the Sponge API's Player.
package org.spongepowered.api.entity.living.player;

import java.util.UUID;

public interface Player
{
	String getName();

	UUID getUniqueId();
}
