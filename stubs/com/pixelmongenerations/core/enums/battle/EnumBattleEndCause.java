// Stand-in for Pixelmon's EnumBattleEndCause.
package com.pixelmongenerations.core.enums.battle;

public enum EnumBattleEndCause
{
	NORMAL, FORFEIT
}
