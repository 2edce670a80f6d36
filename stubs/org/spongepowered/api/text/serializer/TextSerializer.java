// Stand-in for the Sponge API's TextSerializer.
package org.spongepowered.api.text.serializer;

import org.spongepowered.api.text.Text;

public interface TextSerializer
{
	Text deserialize(String input);
}
