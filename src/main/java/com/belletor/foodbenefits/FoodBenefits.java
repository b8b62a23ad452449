/*
 * Boots the mod. The constructor registers a server-side config file, hooks the tooltip component
 * factory on clients, adds a common setup listener and starts the scripting integration. The class
 * also holds the logger and the static reload listener that tooltip code reads to find per-item
 * modifiers.
 */
package com.belletor.foodbenefits;

import com.mojang.logging.LogUtils;
import com.belletor.foodbenefits.client.FoodTooltipRender;
import com.belletor.foodbenefits.data.FoodModJsonListener;
import com.belletor.foodbenefits.integration.kubejs.FoodBenefitsJSIntegration;
import com.belletor.foodbenefits.server.Config;

import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(FoodBenefits.MOD_ID)
public class FoodBenefits {

	/**
	 * Used as the annotation id, in the config file name and by the event subscribers in other
	 * classes.
	 */
	public static final String MOD_ID = "foodbenefits";

	/**
	 * Set only when the server's reload listeners are gathered, so it stays null until then, and
	 * always on a client joined to a remote server; tooltip and right-click code then find no
	 * modifiers.
	 */
	public static FoodModJsonListener foodPropertiesJsonListener;

	public static final Logger LOGGER = LogUtils.getLogger();


	public FoodBenefits()
	{
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		// With the id above, the format call yields foodbenefits-server.toml.
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SPEC, String.format("%s-server.toml", MOD_ID));

		// Only the client gathers tooltip components, so the factory listener is added there
		// alone.
		if (FMLEnvironment.dist.isClient())
		{
			modEventBus.addListener(this::onRegisterClientTooltipComponentFactories);
		}

		modEventBus.addListener(this::commonSetup);

		FoodBenefitsJSIntegration.init();

	}

	private void commonSetup(final FMLCommonSetupEvent event) {}


	private void onRegisterClientTooltipComponentFactories(RegisterClientTooltipComponentFactoriesEvent event)
	{
		// Each FoodComponent that the gather handler inserts into a tooltip is drawn by a
		// FoodTooltipRender built from it.
		event.register(FoodTooltipRender.FoodComponent.class, FoodTooltipRender::new);
	}

}
