// Stand-in for Forge's ModLoadingContext: the context of the mod being constructed, with its event bus and the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static ModLoadingContext current = new ModLoadingContext();
	public final IEventBus modEventBus = new IEventBus();
	public final List<ModConfig> configs = new ArrayList<>();

	public static ModLoadingContext get() { return current; }

	/** The host starts constructing a mod. */
	public static ModLoadingContext begin() { return current = new ModLoadingContext(); }

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }
}
