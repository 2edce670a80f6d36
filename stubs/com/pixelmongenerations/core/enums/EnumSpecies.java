// Stand-in for Pixelmon's EnumSpecies: a few species, each constant named as its species is written.
package com.pixelmongenerations.core.enums;

import java.util.ArrayList;
import java.util.Arrays;

public enum EnumSpecies
{
	Bulbasaur, Ivysaur, Charmander, Charmeleon, Charizard, Pichu, Pikachu, Eevee, Ditto, Magikarp, Gyarados,
	Articuno, Zapdos, Moltres, Mewtwo, Mew, Lugia, Nihilego, Buzzwole;

	/**
	 * Pixelmon's lists name every legendary and ultra beast; these hold only a few.
	 */
	public static ArrayList<String> legendaries = new ArrayList<>(Arrays.asList("Articuno", "Zapdos", "Moltres", "Mewtwo", "Mew", "Lugia"));
	public static ArrayList<String> ultrabeasts = new ArrayList<>(Arrays.asList("Nihilego", "Buzzwole"));

	public final String name = name();

	public String getPokemonName()
	{
		return name;
	}
}
