// Stand-in for Forge's EventBus: a posted event goes to each registered object's methods that carry the
// bus's marker annotation and take that event. The Sponge event manager stand-in uses it too.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final Class<? extends Annotation> marker;
	private final List<Object> listeners = new ArrayList<>();

	public EventBus(Class<? extends Annotation> marker)
	{
		this.marker = marker;
	}

	public void register(Object target)
	{
		listeners.add(target);
	}

	/**
	 * Forge's post returns whether the event was canceled and honours priority; this one returns
	 * nothing and follows registration order.
	 */
	public void post(Object event)
	{
		for (Object listener : new ArrayList<>(listeners))
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(marker) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(listener, event);
					}
					catch (ReflectiveOperationException e)
					{
						throw new IllegalStateException("Listener " + method + " failed", e);
					}
				}
			}
		}
	}
}
