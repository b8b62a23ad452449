// Stand-in for Minecraft's Component: translatable text, filled in from the lang files on the classpath.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
	static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

	static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
}
