// Stand-in for Minecraft's MutableComponent: a translation key, its arguments and its formatting.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModList;

public class MutableComponent implements Component {
	private static Map<String, String> language;
	private final String key;
	private final Object[] args;
	private ChatFormatting formatting;

	MutableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * Replaces any earlier format; the game's adds it to the style, so bold stays beside a colour.
	 */
	public MutableComponent m_130940_(ChatFormatting formatting) {
		this.formatting = formatting;
		return this;
	}

	public ChatFormatting getFormatting() { return formatting; }

	@Override
	public String getString() {
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
		return String.format(language().getOrDefault(key, key), shown);
	}

	/** en_us.json of every mod present, minecraft among them, read once. */
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (String namespace : ModList.loaded)
					for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json")))
						try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
							language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
						}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}
}
