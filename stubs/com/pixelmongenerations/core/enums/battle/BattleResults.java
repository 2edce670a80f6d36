// Stand-in for Pixelmon's BattleResults.
package com.pixelmongenerations.core.enums.battle;

public enum BattleResults
{
	VICTORY, DEFEAT
}
