// Stand-in for Pixelmon's ShrineSpawnEvent: a player activated a shrine of a species.
package com.pixelmongenerations.api.events.player;

import com.pixelmongenerations.core.enums.EnumSpecies;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ShrineSpawnEvent extends Event
{
	private final EntityPlayerMP player;
	private final EnumSpecies species;

	public ShrineSpawnEvent(EntityPlayerMP player, EnumSpecies species)
	{
		this.player = player;
		this.species = species;
	}

	public EntityPlayerMP getPlayer()
	{
		return player;
	}

	public EnumSpecies getSpecies()
	{
		return species;
	}
}
