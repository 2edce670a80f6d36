// Stand-in for the Sponge API's Server: the console and the broadcast channel print to standard output.
package org.spongepowered.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.spongepowered.api.command.CommandSource;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.text.channel.MessageChannel;

public class Server
{
	private final Map<UUID, Player> onlinePlayers = new HashMap<>();
	private final CommandSource console = message -> System.out.println("[console] " + message.toPlain());
	/**
	 * Sponge's broadcast channel reaches online players and the console; this one only prints
	 * plain text with a tag.
	 */
	private final MessageChannel broadcastChannel = message -> System.out.println("[broadcast] " + message.toPlain());

	public CommandSource getConsole()
	{
		return console;
	}

	public MessageChannel getBroadcastChannel()
	{
		return broadcastChannel;
	}

	public Optional<Player> getPlayer(UUID uniqueId)
	{
		return Optional.ofNullable(onlinePlayers.get(uniqueId));
	}

	/** Host's part: the player is online from now on. */
	public void join(Player player)
	{
		onlinePlayers.put(player.getUniqueId(), player);
	}
}
