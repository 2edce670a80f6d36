// Stand-in for the Sponge API's Task: a submitted task waits for the next server tick.
package org.spongepowered.api.scheduler;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Task
{
	private static final Queue<Runnable> QUEUED = new ArrayDeque<>();

	public static Builder builder()
	{
		return new Builder();
	}

	/** Host's part: one server tick runs the tasks queued before it. */
	public static void runQueued()
	{
		for (int count = QUEUED.size(); count > 0; count--)
		{
			QUEUED.poll().run();
		}
	}

	public static final class Builder
	{
		private Runnable executor;

		public Builder execute(Runnable executor)
		{
			this.executor = executor;
			return this;
		}

		public void submit(Object plugin)
		{
			// The plugin is ignored and no Task is returned, unlike Sponge.
			QUEUED.add(executor);
		}
	}
}
