// Stand-in for Pixelmon's BattleEndEvent: a battle ended, with a result for each participant.
package com.pixelmongenerations.api.events.battles;

import com.pixelmongenerations.common.battle.controller.BattleController;
import com.pixelmongenerations.common.battle.controller.participants.BattleParticipant;
import com.pixelmongenerations.core.enums.battle.BattleResults;
import com.pixelmongenerations.core.enums.battle.EnumBattleEndCause;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BattleEndEvent extends Event
{
	private final BattleController battleController;
	private final EnumBattleEndCause endCause;
	private final boolean abnormalEnd;
	private final List<EntityPlayerMP> players;
	private final Map<BattleParticipant, BattleResults> battleResults;

	public BattleEndEvent(BattleController battleController, EnumBattleEndCause endCause, boolean abnormalEnd, List<EntityPlayerMP> players, Map<BattleParticipant, BattleResults> battleResults)
	{
		this.battleController = battleController;
		this.endCause = endCause;
		this.abnormalEnd = abnormalEnd;
		this.players = players;
		this.battleResults = battleResults;
	}

	public BattleController getBattleController()
	{
		return battleController;
	}

	public EnumBattleEndCause getEndCause()
	{
		return endCause;
	}

	public boolean hasAbnormalEnd()
	{
		return abnormalEnd;
	}

	public List<EntityPlayerMP> getPlayers()
	{
		return players;
	}

	public Map<BattleParticipant, BattleResults> getBattleResults()
	{
		return battleResults;
	}
}
