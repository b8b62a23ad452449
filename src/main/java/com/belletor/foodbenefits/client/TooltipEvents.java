/*
 * Adds food information to item tooltips on the client. The first handler appends text lines to a
 * food item's tooltip in this order: effects from the item's own food properties, effects given or
 * removed by the data-pack modifiers, an always-edible line and a cool down line. The second
 * handler inserts a graphic FoodComponent into the tooltip being drawn, just after the cool down
 * line when one is found. The modifiers are read through the shared static listener, which may be
 * null.
 */
package com.belletor.foodbenefits.client;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.belletor.foodbenefits.FoodBenefits;
import com.belletor.foodbenefits.data.Effect;
import com.belletor.foodbenefits.data.FoodModifiers;
import com.belletor.foodbenefits.server.Config;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = FoodBenefits.MOD_ID)
public class TooltipEvents {

	@SubscribeEvent
	public static void onFoodEffectTooltips(ItemTooltipEvent event) {
		ItemStack stack = event.getItemStack();
		// Lines are added only when m_41619_ is false and the item's m_41472_ is true.
		if (!stack.m_41619_() && stack.m_41720_().m_41472_()) addFoodComponentEffectTooltip(stack, event.getToolTip());
	}

	public static void addFoodComponentEffectTooltip(ItemStack stack, List<Component> tooltip) {
		// Get its FoodProperties
		FoodProperties foodProperties = stack.getFoodProperties(null);
		if (foodProperties != null) {


			//check for effects added to existing food properties
			if(!isFarmersDelightFood(stack)) {
				// Items matched by isFarmersDelightFood skip these built-in effects, but their
				// custom modifiers below still apply.
				List<Pair<MobEffectInstance, Float>> effectsWithChance = foodProperties.m_38749_();
				if (!effectsWithChance.isEmpty()) {
					for (Pair<MobEffectInstance, Float> entry : effectsWithChance) {
						// Parse the MobEffectInstance and its chance
						MobEffectInstance mobEffectInstance = entry.getFirst();
						Float chance = entry.getSecond();

						printPotionComponent(tooltip, mobEffectInstance, chance);
					}
				}
			}
			// Check for custom effects from input
			FoodModifiers foodModifiers = FoodBenefits.foodPropertiesJsonListener == null ? null : FoodBenefits.foodPropertiesJsonListener.getFoodModifiers(stack.m_41720_());
			if(foodModifiers != null) {
				for (Effect effectProperties : foodModifiers.getEffects()) {
					// Ids missing from the effect registry are skipped without a line.
					MobEffect mobEffect = ForgeRegistries.MOB_EFFECTS.getValue(effectProperties.getId());
					// Effect exists
					if (mobEffect != null) {
						// The instance is built for both types, but a REMOVE entry uses it only
						// for the effect's name.
						MobEffectInstance mobEffectInstance = new MobEffectInstance(mobEffect, effectProperties.getDuration(), effectProperties.getPower());
						if (effectProperties.getPropertyType() == Effect.PropertyType.GIVE) {
							printPotionComponent(tooltip, mobEffectInstance, effectProperties.getChance());

						} else if (effectProperties.getPropertyType() == Effect.PropertyType.REMOVE) {
							MutableComponent translatableComponent = Component.m_237110_("foodbenefits.food.removes", Component.m_237115_(mobEffectInstance.m_19576_()));
							tooltip.add(translatableComponent.m_130940_(ChatFormatting.DARK_AQUA));
						}
					}
				}
			}


			//always edible
			if(foodModifiers != null) {
				// The always-edible line shows when the JSON flag, the food's own m_38747_ or the
				// DISABLE_FOOD config holds. Without modifiers, only the last two are checked.
				if (foodModifiers.isAlwaysEdible() || foodProperties.m_38747_() || Config.DISABLE_FOOD.get()) {
					printAlwaysEdible(tooltip);
				}
			}
			else {
				if (foodProperties.m_38747_() || Config.DISABLE_FOOD.get()) {
					printAlwaysEdible(tooltip);
				}
			}

			//cool down
			if(foodModifiers != null && foodModifiers.getCoolDown() > 0) {
				MutableComponent translatableComponent = Component.m_237110_("foodbenefits.food.cooldown", foodModifiers.getCoolDown());
				tooltip.add(translatableComponent.m_130940_(ChatFormatting.GRAY));
			}
		}
	}

	private static void printAlwaysEdible(List<Component> tooltip) {
		MutableComponent translatableComponent = Component.m_237115_("foodbenefits.food.alwaysEdible");
		tooltip.add(translatableComponent.m_130940_(ChatFormatting.GRAY));
	}

	/**
	 * Builds the effect name and wraps it step by step: a potency suffix when m_19564_ is above 0,
	 * a formatted duration when m_19557_ exceeds 20, then a percentage when the chance is below 1.
	 * A chance of 0.25 shows 25, while null or 1 adds nothing. The line is coloured by the
	 * effect's m_19483_ value.
	 */
	private static void printPotionComponent(List<Component> tooltip, MobEffectInstance mobEffectInstance, Float chance) {

		MutableComponent translatableComponent = Component.m_237115_(mobEffectInstance.m_19576_());
		MobEffect mobeffect = mobEffectInstance.m_19544_();
		if (mobEffectInstance.m_19564_() > 0) {
			translatableComponent = Component.m_237110_("potion.withAmplifier", translatableComponent, Component.m_237115_("potion.potency." + mobEffectInstance.m_19564_()));
		}
		if (mobEffectInstance.m_19557_() > 20) {
			translatableComponent = Component.m_237110_("potion.withDuration", translatableComponent, StringUtil.m_14404_(mobEffectInstance.m_19557_()));
		}
		if(chance!=null && chance <1)
			translatableComponent = Component.m_237110_("foodbenefits.food.withChance", translatableComponent, Math.round(chance * 100));
		tooltip.add(translatableComponent.m_130940_(mobeffect.m_19483_().m_19497_()));
	}

	private static boolean isFarmersDelightFood(ItemStack stack){
		// Matches by a fixed substring of the item's m_5524_ text.
		return stack.m_41720_().m_5524_().contains("farmersdelight");
	}

	//FOR TOOLTIPS
	@SubscribeEvent
	public static void onGatherTooltipComponents(RenderTooltipEvent.GatherComponents e) {
		List<Either<FormattedText, TooltipComponent>> list = e.getTooltipElements();
		int index = list.size();
		for (int i = 0; i < list.size(); i++) {
			Optional<FormattedText> o = list.get(i).left();
			String COOLDOWN_DESC = "Cooldown:";
			if (o.isPresent() && o.get() instanceof Component comp && comp.getString().contains(COOLDOWN_DESC)) index = i + 1;
		}
		index = Math.min(index, list.size());
		e.getTooltipElements().add(index, Either.right(new FoodTooltipRender.FoodComponent(e.getItemStack())));
	}

}
