// Stand-in for Minecraft's MobEffect: an effect of a category, named after its registry key.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final MobEffectCategory category;

	public MobEffect(MobEffectCategory category) { this.category = category; }

	public MobEffectCategory m_19483_() { return category; }

	public String getDescriptionId() {
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
		// An unregistered effect throws here; Minecraft names it as unregistered instead.
		return "effect." + key.namespace() + "." + key.path();
	}
}
