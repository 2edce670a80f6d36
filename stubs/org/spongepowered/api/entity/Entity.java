// Stand-in for the Sponge API's Entity.
package org.spongepowered.api.entity;

import java.util.Set;

import org.spongepowered.api.data.key.Key;

public interface Entity
{
	Set<Key> getKeys();
}
