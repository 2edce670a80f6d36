// Stand-in for Pixelmon's NPC trainer entity.
package com.pixelmongenerations.common.entity.npcs;

public class NPCTrainer
{
	private final String name;

	public NPCTrainer(String name)
	{
		this.name = name;
	}

	/** The trainer's name. */
	public String func_70005_c_()
	{
		return name;
	}
}
