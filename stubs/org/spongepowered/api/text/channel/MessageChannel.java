// Stand-in for the Sponge API's MessageChannel.
package org.spongepowered.api.text.channel;

import org.spongepowered.api.text.Text;

public interface MessageChannel
{
	void send(Text message);
}
