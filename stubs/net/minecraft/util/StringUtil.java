// Stand-in for Minecraft's StringUtil: a duration in ticks as m:ss.
package net.minecraft.util;

public class StringUtil {
	public static String m_14404_(int ticks) {
		int seconds = ticks / 20;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}
}
