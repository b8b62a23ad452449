// Stand-in for Forge's ForgeRegistries: holds a few vanilla effects and items, foods among them.
package net.minecraftforge.registries;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Only five effects and five items are registered, so any other vanilla id is absent here, unlike
 * Forge's registries, which hold the whole game.
 */
public class ForgeRegistries {
	public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

	static {
		MobEffect hunger = MOB_EFFECTS.register("hunger", new MobEffect(MobEffectCategory.HARMFUL));
		MobEffect regeneration = MOB_EFFECTS.register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL));
		MobEffect absorption = MOB_EFFECTS.register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL));
		MOB_EFFECTS.register("speed", new MobEffect(MobEffectCategory.BENEFICIAL));
		MOB_EFFECTS.register("poison", new MobEffect(MobEffectCategory.HARMFUL));
		ITEMS.register("apple", new Item(new FoodProperties(false, List.of())));
		ITEMS.register("bread", new Item(new FoodProperties(false, List.of())));
		ITEMS.register("chicken", new Item(new FoodProperties(false, List.of(Pair.of(new MobEffectInstance(hunger, 600, 0), 0.3F)))));
		ITEMS.register("golden_apple", new Item(new FoodProperties(true, List.of(Pair.of(new MobEffectInstance(regeneration, 100, 1), 1.0F),
				Pair.of(new MobEffectInstance(absorption, 2400, 0), 1.0F)))));
		ITEMS.register("stick", new Item(null));
	}
}
