// Stand-in for Pixelmon's BattleController: the participants of a battle.
package com.pixelmongenerations.common.battle.controller;

import com.pixelmongenerations.common.battle.controller.participants.BattleParticipant;

import java.util.List;

public class BattleController
{
	public final List<BattleParticipant> participants;

	public BattleController(List<BattleParticipant> participants)
	{
		this.participants = participants;
	}
}
