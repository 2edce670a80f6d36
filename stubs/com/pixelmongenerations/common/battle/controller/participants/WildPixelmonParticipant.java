// Stand-in for Pixelmon's wild pokemon participant in a battle.
package com.pixelmongenerations.common.battle.controller.participants;

public class WildPixelmonParticipant
{
	private final PixelmonWrapper pokemon;

	public WildPixelmonParticipant(PixelmonWrapper pokemon)
	{
		this.pokemon = pokemon;
	}

	public PixelmonWrapper getPokemon()
	{
		return pokemon;
	}
}
