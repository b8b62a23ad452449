package com.belletor.foodbenefits;

import com.belletor.foodbenefits.data.FoodModifiers;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;

/** Writes a world folder as a user does, and loads it in a game that the example starts. */
final class Worlds {
	/** Pairs of a path in the world and its content; ' stands for " in the content. */
	static Path write(Path world, String... pathsAndContents) throws Exception {
		// Arguments go in pairs; an odd count reads past the end and throws.
		for (int i = 0; i < pathsAndContents.length; i += 2) {
			Path file = world.resolve(pathsAndContents[i]);
			Files.createDirectories(file.getParent());
			// Every ' becomes ", so the content cannot hold a literal apostrophe.
			Files.writeString(file, pathsAndContents[i + 1].replace('\'', '"'));
		}
		return world;
	}

	static String food(String item) { return "datapacks/test/data/foodbenefits/foodproperties/minecraft/" + item + ".json"; }

	static String config() { return "serverconfig/foodbenefits-server.toml"; }

	static void start(Path world, String... mods) throws Exception {
		// Any mods given replace the default, so a caller that lists mods must include this mod
		// too.
		Game.start(Dist.CLIENT, mods.length == 0 ? new String[] {FoodBenefits.MOD_ID} : mods);
		Game.loadWorld(world);
	}

	static FoodModifiers modifiers(String item) {
		// Throws NullPointerException while the listener is null.
		return FoodBenefits.foodPropertiesJsonListener.getFoodModifiers(new ResourceLocation(item));
	}
}
