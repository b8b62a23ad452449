// Stand-in for Forge's ForgeRegistry: values by id, and the id of each value.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * getValue gives null for unknown ids; no default entry is supported.
 */
public class ForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new HashMap<>();
	private final Map<V, ResourceLocation> keys = new HashMap<>();

	public <T extends V> T register(String id, T value) {
		values.put(new ResourceLocation(id), value);
		keys.put(value, new ResourceLocation(id));
		return value;
	}

	public ResourceLocation getKey(V value) { return keys.get(value); }

	public V getValue(ResourceLocation id) { return values.get(id); }

	public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
}
