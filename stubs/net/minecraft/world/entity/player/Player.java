// Stand-in for Minecraft's Player: a living entity with item cooldowns and a food level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final FoodData foodData = new FoodData();

	public Player(Level level) { super(level); }

	public ItemCooldowns m_36335_() { return cooldowns; }

	public FoodData m_36324_() { return foodData; }

	/**
	 * Creative players can't eat when full here, unlike Minecraft.
	 */
	public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || foodData.getFoodLevel() < 20; }
}
