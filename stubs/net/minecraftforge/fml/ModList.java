// Stand-in for Forge's ModList: the ids of the mods present, set by the host when a game starts.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	public static Set<String> loaded = Set.of("minecraft", "forge");

	public static ModList get() { return INSTANCE; }

	public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
