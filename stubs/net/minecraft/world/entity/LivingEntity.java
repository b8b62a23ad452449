// Stand-in for Minecraft's LivingEntity: health up to 20, active effects, the items in its hands and the one in use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Health caps at a fixed 20; m_7292_ always replaces an existing instance of the effect, where
 * Minecraft merges with it or may refuse it.
 */
public class LivingEntity {
	private final Level level;
	public int f_19797_;
	public float health = 20;
	public final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public ItemStack useItem;

	public LivingEntity(Level level) { this.level = level; }

	public Level m_9236_() { return level; }

	public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

	public boolean m_7292_(MobEffectInstance instance) {
		activeEffects.put(instance.m_19544_(), instance);
		return true;
	}

	public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

	public void m_5634_(float amount) { health = Math.min(health + amount, 20); }

	public boolean m_6469_(DamageSource source, float amount) {
		health = Math.max(health - amount, 0);
		return true;
	}

	public DamageSources m_269291_() { return new DamageSources(); }

	public void m_6672_(InteractionHand hand) { useItem = hands.get(hand); }
}
