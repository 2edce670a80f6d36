// Stand-in for Pixelmon's BeatWildPixelmonEvent: a player defeated a wild pokemon.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.common.battle.controller.participants.WildPixelmonParticipant;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BeatWildPixelmonEvent extends Event
{
	private final EntityPlayerMP player;
	private final WildPixelmonParticipant wildPokemon;

	public BeatWildPixelmonEvent(EntityPlayerMP player, WildPixelmonParticipant wildPokemon)
	{
		this.player = player;
		this.wildPokemon = wildPokemon;
	}

	public EntityPlayerMP getPlayer()
	{
		return player;
	}

	public WildPixelmonParticipant getWildPokemon()
	{
		return wildPokemon;
	}
}
