// Stand-in for Minecraft's EntityPlayerMP, which SpongeForge makes a Sponge Player; an offline-mode player.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.spongepowered.api.entity.living.player.Player;

public class EntityPlayerMP implements Player
{
	private final String name;

	public EntityPlayerMP(String name)
	{
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public UUID getUniqueId()
	{
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
