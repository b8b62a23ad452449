/*
 * Declares two boolean Forge config options, both defaulting to false, for disabling the vanilla
 * food system and enabling a separate regeneration system, then builds SPEC from them in the
 * static block.
 */
package com.belletor.foodbenefits.server;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
	
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	
	public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLE_FOOD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> MOD_NATURAL_REGEN;
	
	
	static {
		BUILDER.comment("Disable Vanilla Food System - Default = false");
		DISABLE_FOOD = BUILDER.define("disableFoodSystem", false);
		BUILDER.comment("Activate mod regeneration system (active only if vanilla food system is disabled) - Default = false");
		MOD_NATURAL_REGEN = BUILDER.define("modNaturalRegen", false);
		
		// SPEC covers only the values defined before build() is called, so new options must be
		// defined above this line.
		SPEC = BUILDER.build();
	}
	
}
