// Stand-in for Minecraft's Item: an item, a food when it has food properties, named after its registry key.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
	final FoodProperties foodProperties;

	public Item(FoodProperties foodProperties) { this.foodProperties = foodProperties; }

	public boolean m_41472_() { return foodProperties != null; }

	public String m_5524_() {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
		return "item." + key.namespace() + "." + key.path();
	}
}
