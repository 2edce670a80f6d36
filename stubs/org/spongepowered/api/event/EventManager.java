// Stand-in for the Sponge API's EventManager: calls the registered @Listener methods that take a posted event.
package org.spongepowered.api.event;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class EventManager
{
	private final EventBus bus = new EventBus(Listener.class);

	public void registerListeners(Object plugin, Object listener)
	{
		// The plugin is ignored here; Sponge ties the listeners to that plugin.
		bus.register(listener);
	}

	/** Host's part: hands the event to the registered listeners. */
	public void post(Object event)
	{
		bus.post(event);
	}
}
