// Stand-in for Minecraft's FoodProperties: a food's effects with their chances, and whether it can always be eaten.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
	private final boolean canAlwaysEat;
	private final List<Pair<MobEffectInstance, Float>> effects;

	public FoodProperties(boolean canAlwaysEat, List<Pair<MobEffectInstance, Float>> effects) {
		this.canAlwaysEat = canAlwaysEat;
		this.effects = effects;
	}

	public List<Pair<MobEffectInstance, Float>> m_38749_() { return effects; }

	public boolean m_38747_() { return canAlwaysEat; }
}
