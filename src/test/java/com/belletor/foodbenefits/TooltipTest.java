/*
 * Checks the tooltip the client builds for foods. It covers vanilla effects with durations and
 * chances, effects, always-edible and cooldown lines from food files, and a row of heart icons for
 * heal or harm. lines drops the icon rows, which start with "[" in Game.tooltip, and hearts keeps
 * only the first such row.
 */
package com.belletor.foodbenefits;

import static com.belletor.foodbenefits.Worlds.*;
import static host.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TooltipTest {
	/**
	 * One blit of a 9x9 heart from a 256x256 sheet at half alpha. The arguments are the x position
	 * and then u and v, so (18,0,0) is a third heart drawn 18 pixels in.
	 */
	static final String HEART = "foodbenefits:textures/gui/icons.png at %d,2 uv %d,%d 9x9 of 256x256 alpha 0.5";

	static List<String> lines(String item) {
		return tooltip(stack(item)).stream().filter(line -> !line.startsWith("[")).toList();
	}

	static String hearts(String item) {
		return tooltip(stack(item)).stream().filter(line -> line.startsWith("[")).findFirst().orElseThrow();
	}

	@Test
	void vanillaFoodEffectsAreShownUnlessTheItemIsFromFarmersDelight(@TempDir Path world) throws Exception {
		start(world);
		// Vanilla durations are printed as minutes and seconds: golden apple's Regeneration II
		// reads 0:05, and chicken's hunger at a 30% chance reads 0:30.
		assertEquals(List.of("Golden Apple", "Regeneration II (0:05)", "Absorption (2:00)", "Always edible"), lines("minecraft:golden_apple"));
		assertEquals(List.of("Raw Chicken", "Hunger (0:30) (30% chance)"), lines("minecraft:chicken"));
		// An item in the farmersdelight namespace that has chicken's food properties shows no
		// effect line. Its name stays the raw key because no lang entry exists for it.
		ForgeRegistries.ITEMS.register("farmersdelight:soup", new Item(stack("minecraft:chicken").getFoodProperties(null)));
		assertEquals(List.of("item.farmersdelight.soup"), lines("farmersdelight:soup"));
	}

	@Test
	void foodFileEffectsAlwaysEdibleAndCooldownAreShown(@TempDir Path world) throws Exception {
		start(write(world, food("apple"), "{'effects':[{'effect':'speed','time':200,'level':1,'type':'give','chance':0.5},"
				+ "{'effect':'hunger','time':0,'level':0,'type':'remove','chance':1}],'always_edible':true,'cool_down':60}",
				food("bread"), "{'cooldown':0}"));
		List<Component> apple = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack("minecraft:apple"), apple));
		// Speed at level 1 reads "Speed II", 200 ticks read 0:10, and a 0.5 chance reads 50%.
		assertEquals(List.of("Speed II (0:10) (50% chance)", "Removes Hunger", "Always edible", "Cooldown: 60 ticks"),
				apple.stream().map(Component::getString).toList());
		assertEquals(ChatFormatting.BLUE, ((MutableComponent) apple.get(0)).getFormatting());
		assertEquals(ChatFormatting.DARK_AQUA, ((MutableComponent) apple.get(1)).getFormatting());
		// A cooldown of 0 adds no line. Once the food system is disabled, bread gains "Always
		// edible", while stick, which has no entry, stays bare.
		assertEquals(List.of("Bread"), lines("minecraft:bread"));
		start(write(world, config(), "disableFoodSystem = true"));
		assertEquals(List.of("Bread", "Always edible"), lines("minecraft:bread"));
		assertEquals(List.of("Stick"), lines("minecraft:stick"));
	}

	@Test
	void heartRowShowsHealOrHarmAfterTheCooldownLine(@TempDir Path world) throws Exception {
		start(write(world, food("apple"), "{'heal':5,'cooldown':20,'always_edible':true}", food("chicken"), "{'harm':2}",
				food("bread"), "{'heal':1,'harm':1}"));
		// Heal 5 draws three hearts 9 pixels apart, 27 wide: two at u 9 and one at u 0, all in the
		// v 0 row. Harm 2 draws one heart at u 9 in the v 9 row. Bread, with heal 1 and harm 1,
		// gets an empty row.
		assertEquals("[27x12] [" + String.format(HEART, 0, 9, 0) + ", " + String.format(HEART, 9, 9, 0) + ", "
				+ String.format(HEART, 18, 0, 0) + "]", hearts("minecraft:apple"));
		assertEquals("[9x12] [" + String.format(HEART, 0, 9, 9) + "]", hearts("minecraft:chicken"));
		assertEquals("[0x0] []", hearts("minecraft:bread"));
		assertEquals("[0x0] []", hearts("minecraft:golden_apple"));
		List<String> apple = tooltip(stack("minecraft:apple"));
		// The row follows "Apple", "Always edible" and "Cooldown: 20 ticks", so it sits at index
		// 3.
		assertEquals("Cooldown: 20 ticks", apple.get(2));
		assertTrue(apple.get(3).startsWith("[27x12]"));
		List<String> chicken = tooltip(stack("minecraft:chicken"));
		assertTrue(chicken.get(chicken.size() - 1).startsWith("[9x12]"));
		FoodBenefits.foodPropertiesJsonListener = null; // as on a client joined to a remote server
		// Without the listener, apple gets no mod lines, and only its name and an empty icon row
		// remain.
		assertEquals(List.of("Apple", "[0x0] []"), tooltip(stack("minecraft:apple")));
	}
}
