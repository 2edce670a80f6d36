// Stand-in for Pixelmon's LevelUpEvent: a player's pokemon reached a new level.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;

public class LevelUpEvent extends PlayerPokemonEvent
{
	private final int level;

	public LevelUpEvent(EntityPlayerMP player, EntityPixelmon pokemon, int level)
	{
		super(player, pokemon);
		this.level = level;
	}

	public int getLevel()
	{
		return level;
	}
}
