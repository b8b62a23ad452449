/*
 * Checks the KubeJS integration. A server script on foodbenefits.add builds a modifier for an
 * item, and that modifier replaces the item's datapack entry. Scripts never run when the kubejs
 * mod is absent, and invalid script values are logged and not stored. startWithScript must listen
 * after start and before loadWorld, because KubeJS.start clears every script listener.
 */
package com.belletor.foodbenefits;

import static com.belletor.foodbenefits.Worlds.*;
import static host.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belletor.foodbenefits.data.FoodModifiers;
import com.belletor.foodbenefits.integration.kubejs.FoodBenefitJSFactory;
import com.belletor.foodbenefits.integration.kubejs.FoodBenefitsJSEvents;

import dev.latvian.mods.kubejs.KubeJS;
import dev.latvian.mods.kubejs.util.ConsoleJS;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KubeJSTest {
	static void startWithScript(Path world, String effect, int coolDown) throws Exception {
		start(Dist.CLIENT, FoodBenefits.MOD_ID, "kubejs");
		// The effect uses level 0 and chance 1, and harm is never set. So when apple's datapack
		// harm of 1 reads back as 0, the script entry has replaced the datapack entry rather than
		// merged with it.
		KubeJS.listen("foodbenefits.add", event -> ((FoodBenefitJSFactory) event).setItem(stack("minecraft:apple").m_41720_())
				.addEffect(effect, 200, 0, "give", 1).addCoolDown(coolDown).setAlwaysEdible(true).setHeal(3).build());
		loadWorld(world);
	}

	@Test
	void scriptEntryReplacesTheDatapackEntry(@TempDir Path world) throws Exception {
		startWithScript(write(world, food("apple"), "{'harm':1}", food("bread"), "{'heal':1}"), "minecraft:speed", 40);
		FoodModifiers apple = modifiers("minecraft:apple");
		assertEquals(List.of("minecraft:speed"), apple.getEffects().stream().map(effect -> effect.getId().toString()).toList());
		assertEquals(40, apple.getCoolDown());
		assertTrue(apple.isAlwaysEdible());
		assertEquals(3, apple.getHeal());
		assertEquals(0, apple.getHarm());
		assertEquals(1, modifiers("minecraft:bread").getHeal());
	}

	@Test
	void withoutKubeJSNoScriptRuns(@TempDir Path world) throws Exception {
		start(Dist.CLIENT, FoodBenefits.MOD_ID);
		// The listener is added straight to the handler, so the test fails if the event is ever
		// posted while KubeJS is not loaded.
		FoodBenefitsJSEvents.ADD_BENEFIT.listeners.add(event -> fail("a script ran without KubeJS"));
		loadWorld(write(world, food("apple"), "{'harm':1}"));
		assertEquals(1, modifiers("minecraft:apple").getHarm());
	}

	@Test
	void invalidScriptValuesAreLoggedAndNotStored(@TempDir Path world) throws Exception {
		ConsoleJS.SERVER.errors.clear();
		// The unknown effect and the negative cooldown each log one error, in that order. No
		// modifier is stored, so the apple's tooltip keeps only its name.
		startWithScript(world, "minecraft:nope", -5);
		assertEquals(List.of("Invalid effect!", "Invalid food modifier!"), ConsoleJS.SERVER.errors);
		assertNull(modifiers("minecraft:apple"));
		assertEquals(List.of("Apple"), TooltipTest.lines("minecraft:apple"));
	}
}
