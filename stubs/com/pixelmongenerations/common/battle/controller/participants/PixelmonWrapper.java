// Stand-in for Pixelmon's battle wrapper around a pokemon entity.
package com.pixelmongenerations.common.battle.controller.participants;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;

public class PixelmonWrapper
{
	public final EntityPixelmon pokemon;

	public PixelmonWrapper(EntityPixelmon pokemon)
	{
		this.pokemon = pokemon;
	}

	public EnumSpecies getSpecies()
	{
		return pokemon.getSpecies();
	}
}
