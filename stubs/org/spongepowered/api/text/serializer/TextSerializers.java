// Stand-in for the Sponge API's TextSerializers: formatting codes are read by Adventure's legacy serializer.
package org.spongepowered.api.text.serializer;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.spongepowered.api.text.Text;

public final class TextSerializers
{
	public static TextSerializer formattingCode(char formattingCode)
	{
		LegacyComponentSerializer serializer = LegacyComponentSerializer.legacy(formattingCode);
		return input -> new Text(serializer.deserialize(input));
	}
}
