// Stand-in for the Sponge API's GameReloadEvent: its source is whoever asked for the reload.
package org.spongepowered.api.event.game;

public class GameReloadEvent
{
	private final Object source;

	public GameReloadEvent(Object source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}
}
