// Stand-in for the Sponge API's CommandSource.
package org.spongepowered.api.command;

import org.spongepowered.api.text.channel.MessageReceiver;

public interface CommandSource extends MessageReceiver
{
}
