// Stand-in for Pixelmon's PixelmonTradeEvent.
package com.pixelmongenerations.api.events;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PixelmonTradeEvent
{
	/** Two players traded; each pokemon is its saved data ("Name", "IsShiny"). */
	public static class PlayerTradeEvent extends Event
	{
		private final EntityPlayerMP playerOne;
		private final EntityPlayerMP playerTwo;
		private final NBTTagCompound pokemonOne;
		private final NBTTagCompound pokemonTwo;

		public PlayerTradeEvent(EntityPlayerMP playerOne, EntityPlayerMP playerTwo, NBTTagCompound pokemonOne, NBTTagCompound pokemonTwo)
		{
			this.playerOne = playerOne;
			this.playerTwo = playerTwo;
			this.pokemonOne = pokemonOne;
			this.pokemonTwo = pokemonTwo;
		}

		public EntityPlayerMP getPlayerOne()
		{
			return playerOne;
		}

		public EntityPlayerMP getPlayerTwo()
		{
			return playerTwo;
		}

		public NBTTagCompound getPokemonOne()
		{
			return pokemonOne;
		}

		public NBTTagCompound getPokemonTwo()
		{
			return pokemonTwo;
		}
	}
}
