// Stand-in for Minecraft's NBTTagCompound: named string and boolean values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
	private final Map<String, Object> tags = new HashMap<>();

	public void setString(String key, String value)
	{
		tags.put(key, value);
	}

	public void setBoolean(String key, boolean value)
	{
		tags.put(key, value);
	}

	/** The string under the key, or "" when there is none. */
	public String func_74779_i(String key)
	{
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	/** The boolean under the key, or false when there is none. */
	public boolean func_74767_n(String key)
	{
		return Boolean.TRUE.equals(tags.get(key));
	}
}
