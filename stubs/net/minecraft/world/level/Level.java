// Stand-in for Minecraft's Level: which side it runs on, its random source and its game rules.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level {
	public final boolean f_46443_;
	public final RandomSource f_46441_;
	private final GameRules gameRules = new GameRules();

	public Level(boolean clientSide, long seed) {
		this.f_46443_ = clientSide;
		this.f_46441_ = new RandomSource(seed);
	}

	public GameRules m_46469_() { return gameRules; }
}
