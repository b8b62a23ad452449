// Stand-in for Minecraft's ItemCooldowns: the items on cooldown, with their ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	public final Map<Item, Integer> ticks = new HashMap<>();

	/**
	 * Never runs out here, unlike Minecraft's cooldowns.
	 */
	public void m_41524_(Item item, int ticks) { this.ticks.put(item, ticks); }
}
