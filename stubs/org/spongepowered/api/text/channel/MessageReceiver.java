// Stand-in for the Sponge API's MessageReceiver.
package org.spongepowered.api.text.channel;

import org.spongepowered.api.text.Text;

public interface MessageReceiver
{
	void sendMessage(Text message);
}
