// Stand-in for Pixelmon's EntityPixelmon, which SpongeForge makes a Sponge Entity.
package com.pixelmongenerations.common.entity.pixelmon;

import com.pixelmongenerations.core.enums.EnumSpecies;

import java.util.Collections;
import java.util.Set;

import org.spongepowered.api.data.key.Key;
import org.spongepowered.api.entity.Entity;

public class EntityPixelmon implements Entity
{
	private final EnumSpecies species;
	private final boolean shiny;
	private final Set<Key> keys;
	private final boolean boss;
	private final Form form;
	private final boolean totem;

	/** An aura pokemon holds the entity-particles key; a mega form is temporary. */
	public EntityPixelmon(EnumSpecies species, boolean shiny, boolean aura, boolean boss, boolean mega, boolean totem)
	{
		this.species = species;
		this.shiny = shiny;
		this.keys = aura ? Collections.singleton(() -> "entity-particles:active") : Collections.emptySet();
		this.boss = boss;
		this.form = () -> mega;
		this.totem = totem;
	}

	public EnumSpecies getSpecies()
	{
		return species;
	}

	public boolean isShiny()
	{
		return shiny;
	}

	public boolean isBossPokemon()
	{
		return boss;
	}

	public boolean isTotem()
	{
		return totem;
	}

	public Form getFormEnum()
	{
		return form;
	}

	@Override
	public Set<Key> getKeys()
	{
		// Holds at most one key in this stub, unlike a Sponge entity, whose getKeys lists every
		// key it supports.
		return keys;
	}

	public interface Form
	{
		boolean isTemporary();
	}
}
