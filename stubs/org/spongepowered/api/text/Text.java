// Stand-in for the Sponge API's Text: holds an Adventure component.
package org.spongepowered.api.text;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public final class Text
{
	public static final Text EMPTY = new Text(Component.empty());

	private final Component component;

	/**
	 * Public here, unlike the Sponge API, whose Text is abstract.
	 */
	public Text(Component component)
	{
		this.component = component;
	}

	public static Text of(String content)
	{
		return new Text(Component.text(content));
	}

	public String toPlain()
	{
		return PlainTextComponentSerializer.plainText().serialize(component);
	}
}
