// Stand-in for Pixelmon's EvolveEvent.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;

public class EvolveEvent
{
	/** A player's pokemon has evolved; the pokemon is what it evolved into. */
	public static class PostEvolve extends PlayerPokemonEvent
	{
		public PostEvolve(EntityPlayerMP player, EntityPixelmon pokemon)
		{
			super(player, pokemon);
		}
	}
}
