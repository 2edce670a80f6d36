// Stand-in for Pixelmon's battle participant.
package com.pixelmongenerations.common.battle.controller.participants;

public abstract class BattleParticipant
{
	public abstract String getDisplayName();
}
