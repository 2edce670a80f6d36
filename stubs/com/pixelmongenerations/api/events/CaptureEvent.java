// Stand-in for Pixelmon's CaptureEvent.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;

public class CaptureEvent
{
	/** A player caught a pokemon. */
	public static class SuccessfulCaptureEvent extends PlayerPokemonEvent
	{
		public SuccessfulCaptureEvent(EntityPlayerMP player, EntityPixelmon pokemon)
		{
			super(player, pokemon);
		}
	}
}
