// Stand-in for Minecraft's GameRules: boolean rules with their defaults, naturalRegeneration among them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final Key f_46139_ = new Key("naturalRegeneration", true);
	private final Map<Key, Boolean> values = new HashMap<>();

	public boolean m_46207_(Key key) { return values.getOrDefault(key, key.defaultValue); }

	public void set(Key key, boolean value) { values.put(key, value); }

	public record Key(String id, boolean defaultValue) {}
}
