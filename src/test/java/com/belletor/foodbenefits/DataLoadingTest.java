/*
 * Checks how food files in a world's datapacks become per-item modifiers, which entries get
 * rejected, and how the server config is read from the world or created with defaults. Each test
 * writes files into a temporary world folder with write, loads that world with start, and then
 * looks up the stored modifiers by item id.
 */
package com.belletor.foodbenefits;

import static com.belletor.foodbenefits.Worlds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belletor.foodbenefits.data.FoodModifiers;
import com.belletor.foodbenefits.server.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataLoadingTest {
	/**
	 * A give-type speed effect with a 0.5 chance. The tests build bad variants of it by text
	 * replacement: "speed" becomes "nope" for an unknown effect, and "0.5" becomes "2" for a
	 * chance the test expects to be dropped.
	 */
	static final String SPEED = "{'effect':'minecraft:speed','time':200,'level':1,'type':'give','chance':0.5}";

	@Test
	void foodFileLoadsUnderTheItemsId(@TempDir Path world) throws Exception {
		// Both the cool_down and cooldown spellings are accepted. The chicken file sits under
		// data/minecraft and still maps to minecraft:chicken. The sub/melon file shows that a
		// subfolder becomes part of the item id's path.
		start(write(world, food("apple"), "{'effects':[" + SPEED + "],'cool_down':60,'heal':4}", food("bread"), "{'cooldown':30}",
				"datapacks/test/data/minecraft/foodproperties/chicken.json", "{'heal':2}", food("sub/melon"), "{'heal':1}"));
		FoodModifiers apple = modifiers("minecraft:apple");
		assertEquals(0.5f, apple.getEffects().get(0).getChance());
		assertEquals(60, apple.getCoolDown());
		assertEquals(4, apple.getHeal());
		assertEquals(30, modifiers("minecraft:bread").getCoolDown());
		assertEquals(2, modifiers("minecraft:chicken").getHeal());
		assertEquals(1, modifiers("minecraft:sub/melon").getHeal());
	}

	@Test
	void invalidEffectsAreDroppedAndNegativeValuesOrMalformedEntriesDropTheFile(@TempDir Path world) throws Exception {
		// Only the plain SPEED entry of apple survives, and the apple file is still kept. A
		// negative cooldown, heal or harm, an effect missing its other fields, or a top-level
		// array makes the whole file yield no entry.
		start(write(world, food("apple"), "{'effects':[" + SPEED.replace("speed", "nope") + "," + SPEED + "," + SPEED.replace("0.5", "2") + "]}",
				food("bread"), "{'cooldown':-1}", food("chicken"), "{'heal':-1}", food("golden_apple"), "{'harm':-1,'effects':[" + SPEED + "]}",
				food("melon"), "{'effects':[{'effect':'speed'}]}", food("carrot"), "[]"));
		assertEquals(1, modifiers("minecraft:apple").getEffects().size());
		assertNull(modifiers("minecraft:bread"));
		assertNull(modifiers("minecraft:chicken"));
		assertNull(modifiers("minecraft:golden_apple"));
		assertNull(modifiers("minecraft:melon"));
		assertNull(modifiers("minecraft:carrot"));
	}

	@Test
	void serverConfigIsReadFromTheWorldOrWrittenWithDefaults(@TempDir Path world) throws Exception {
		start(write(world, config(), "disableFoodSystem = true\nmodNaturalRegen = true"));
		assertTrue(Config.DISABLE_FOOD.get() && Config.MOD_NATURAL_REGEN.get());
		// Once the file is deleted, a fresh start falls back to false for both settings. It also
		// writes a new file that carries the commented default line.
		Files.delete(world.resolve(config()));
		start(world);
		assertFalse(Config.DISABLE_FOOD.get() || Config.MOD_NATURAL_REGEN.get());
		assertTrue(Files.readString(world.resolve(config())).contains("#Disable Vanilla Food System - Default = false\ndisableFoodSystem = false"));
	}
}
