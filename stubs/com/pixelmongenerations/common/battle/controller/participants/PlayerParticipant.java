// Stand-in for Pixelmon's PlayerParticipant: a player in a battle, shown by name.
package com.pixelmongenerations.common.battle.controller.participants;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerParticipant extends BattleParticipant
{
	public final EntityPlayerMP player;

	public PlayerParticipant(EntityPlayerMP player)
	{
		this.player = player;
	}

	@Override
	public String getDisplayName()
	{
		return player.getName();
	}
}
