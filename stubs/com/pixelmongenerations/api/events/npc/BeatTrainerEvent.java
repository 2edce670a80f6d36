// Stand-in for Pixelmon's BeatTrainerEvent: a player defeated an NPC trainer.
package com.pixelmongenerations.api.events.npc;

import com.pixelmongenerations.common.entity.npcs.NPCTrainer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BeatTrainerEvent extends Event
{
	private final EntityPlayerMP player;
	private final NPCTrainer trainer;

	public BeatTrainerEvent(EntityPlayerMP player, NPCTrainer trainer)
	{
		this.player = player;
		this.trainer = trainer;
	}

	public EntityPlayerMP getPlayer()
	{
		return player;
	}

	public NPCTrainer getTrainer()
	{
		return trainer;
	}
}
