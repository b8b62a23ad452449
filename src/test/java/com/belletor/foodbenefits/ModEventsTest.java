/*
 * Checks the mod's server-side events through the Game harness. Finishing eating applies a food's
 * effects, cooldown and heal or harm. Right-clicking with a full food bar starts eating only
 * always-edible foods, or, with the food system disabled, any food that has an entry. Ticking with
 * the food system disabled pins the food level and regenerates health.
 */
package com.belletor.foodbenefits;

import static com.belletor.foodbenefits.Worlds.*;
import static host.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModEventsTest {
	static MobEffect effect(String id) { return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id)); }

	/**
	 * Builds a give-type effect entry lasting 200 ticks at level 1 with the given chance; callers
	 * pass bare effect names.
	 */
	static String give(String effect, double chance) {
		return "{'effect':'" + effect + "','time':200,'level':1,'type':'give','chance':" + chance + "}";
	}

	@Test
	void eatingAppliesTheFoodsBenefits(@TempDir Path world) throws Exception {
		// Regeneration at chance 1 must land, and speed at chance 0 must not. Poison is already
		// active, and the remove entry with time 0 and level 0 must clear the hunger added below.
		start(write(world, food("apple"), "{'effects':[" + give("regeneration", 1) + "," + give("speed", 0) + "," + give("poison", 1)
				+ ",{'effect':'hunger','time':0,'level':0,'type':'remove','chance':1}],'cooldown':60,'heal':4}"));
		Player player = player(0);
		MobEffectInstance poison = new MobEffectInstance(effect("poison"), 999, 0);
		player.m_7292_(poison);
		player.m_7292_(new MobEffectInstance(effect("hunger"), 999, 0));
		eat(player, stack("minecraft:apple"));
		assertEquals(200, player.activeEffects.get(effect("regeneration")).m_19557_());
		assertFalse(player.m_21023_(effect("speed")));
		assertFalse(player.m_21023_(effect("hunger")));
		// The same poison object is still in place, so giving an effect the player already has
		// leaves the existing instance alone.
		assertSame(poison, player.activeEffects.get(effect("poison")));
		assertEquals(60, player.m_36335_().ticks.get(stack("minecraft:apple").m_41720_()));
		// Heal 4 takes the player from 10 to 14 health.
		assertEquals(14, player.health);
	}

	@Test
	void healWinsOverHarmAndOnlyServerSideFoodsCount(@TempDir Path world) throws Exception {
		start(write(world, food("chicken"), "{'harm':3}", food("bread"), "{'heal':2,'harm':3}", food("apple"), "{'heal':2}",
				food("stick"), "{'heal':2}"));
		Player player = player(0);
		// Harm 3 takes health from 10 to 7. Bread has both heal 2 and harm 3, and heal wins, so
		// health goes from 7 to 9. The stick's entry changes nothing, so health stays at 9.
		eat(player, stack("minecraft:chicken"));
		assertEquals(7, player.health);
		eat(player, stack("minecraft:bread"));
		assertEquals(9, player.health);
		eat(player, stack("minecraft:stick"));
		assertEquals(9, player.health);
		// The level here is built with true where player() passes false, and the test expects
		// apple's heal not to apply on it.
		Player client = new Player(new Level(true, 0));
		client.health = 10;
		eat(client, stack("minecraft:apple"));
		assertEquals(10, client.health);
	}

	@Test
	void rightClickWithAFullFoodBarStartsEatingAlwaysEdibleFoods(@TempDir Path world) throws Exception {
		start(write(world, food("apple"), "{'always_edible':true}", food("bread"), "{'heal':1}"));
		assertEating(true, "minecraft:apple");
		assertEating(false, "minecraft:bread");
		assertEating(false, "minecraft:chicken");
		// With the food system disabled, any food that has an entry starts eating. Chicken has no
		// entry, so it still does not.
		start(write(world, config(), "disableFoodSystem = true"));
		assertEating(true, "minecraft:bread");
		assertEating(false, "minecraft:chicken");
		FoodBenefits.foodPropertiesJsonListener = null; // as on a client joined to a remote server
		assertEating(false, "minecraft:bread");
	}

	static void assertEating(boolean eating, String item) {
		Player player = player(0);
		ItemStack stack = stack(item);
		PlayerInteractEvent.RightClickItem event = rightClick(player, stack);
		assertEquals(eating, event.isCanceled());
		// Eating has started when the result is CONSUME and the held stack is in use. PASS with
		// nothing in use means the click was left alone.
		assertEquals(eating ? InteractionResult.CONSUME : InteractionResult.PASS, event.getCancellationResult());
		assertEquals(eating ? stack : null, player.useItem);
	}

	@Test
	void disabledFoodSystemPinsTheFoodLevelAndRegenerates(@TempDir Path world) throws Exception {
		start(write(world, config(), "disableFoodSystem = true\nmodNaturalRegen = true"));
		Player player = player(0);
		// With the food system disabled and regen on, the food level stays at 10. Health is still
		// 10 after 249 ticks and reaches 11 on the 250th tick.
		tick(player, 249);
		assertEquals(10, player.m_36324_().getFoodLevel());
		assertEquals(10, player.health);
		tick(player, 1);
		assertEquals(11, player.health);
		// With hunger active and this game rule off, 250 more ticks lower the food level to 5, and
		// health stays at 11.
		player.m_7292_(new MobEffectInstance(effect("hunger"), 999, 0));
		player.m_9236_().m_46469_().set(GameRules.f_46139_, false);
		tick(player, 250);
		assertEquals(5, player.m_36324_().getFoodLevel());
		assertEquals(11, player.health);

		// With the food system enabled the level is not pinned: the food level stays at 20 and
		// health does not rise.
		start(write(world, config(), "disableFoodSystem = false\nmodNaturalRegen = true"));
		player = player(0);
		tick(player, 250);
		assertEquals(20, player.m_36324_().getFoodLevel());
		assertEquals(10, player.health);
	}
}
