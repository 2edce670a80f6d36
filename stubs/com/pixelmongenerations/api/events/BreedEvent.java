// Stand-in for Pixelmon's BreedEvent.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import java.util.UUID;

import net.minecraftforge.fml.common.eventhandler.Event;

public class BreedEvent
{
	/** Two parents made an egg for the owner, who is named by UUID only. */
	public static class MakeEggEvent extends Event
	{
		private final UUID owner;
		private final EntityPixelmon parentOne;
		private final EntityPixelmon parentTwo;
		private final EntityPixelmon egg;

		public MakeEggEvent(UUID owner, EntityPixelmon parentOne, EntityPixelmon parentTwo, EntityPixelmon egg)
		{
			this.owner = owner;
			this.parentOne = parentOne;
			this.parentTwo = parentTwo;
			this.egg = egg;
		}

		public UUID getOwner()
		{
			return owner;
		}

		public EntityPixelmon getParentOne()
		{
			return parentOne;
		}

		public EntityPixelmon getParentTwo()
		{
			return parentTwo;
		}

		public EntityPixelmon getEgg()
		{
			return egg;
		}
	}
}
