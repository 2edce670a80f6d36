// Stand-in base of the Pixelmon events about one player's pokemon.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class PlayerPokemonEvent extends Event
{
	private final EntityPlayerMP player;
	private final EntityPixelmon pokemon;

	protected PlayerPokemonEvent(EntityPlayerMP player, EntityPixelmon pokemon)
	{
		this.player = player;
		this.pokemon = pokemon;
	}

	public EntityPlayerMP getPlayer()
	{
		return player;
	}

	public EntityPixelmon getPokemon()
	{
		return pokemon;
	}
}
