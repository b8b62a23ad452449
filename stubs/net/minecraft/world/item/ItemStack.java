// Stand-in for Minecraft's ItemStack: a stack of one item, empty when it has none.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

public class ItemStack {
	private final Item item;

	public ItemStack(Item item) { this.item = item; }

	/**
	 * No count or air check, unlike Minecraft.
	 */
	public boolean m_41619_() { return item == null; }

	public boolean m_41614_() { return !m_41619_() && item.m_41472_(); }

	public Item m_41720_() { return item; }

	public FoodProperties getFoodProperties(LivingEntity entity) { return m_41619_() ? null : item.foodProperties; }
}
