// Stand-in for Forge's ForgeConfigSpec: commented values loaded from a TOML file with night-config, the file written with the defaults when missing.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * An existing file is read as it is, with no missing entries added or types checked, and get()
 * before load returns the default, where Forge throws.
 */
public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	public void load(Path file) {
		try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
			if (Files.exists(file)) {
				config.load();
			} else {
				for (ConfigValue<?> value : values) {
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
				}
				config.save();
			}
			for (ConfigValue<?> value : values) value.value = config.getOrElse(value.path, value.defaultValue);
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
			values.add(value);
			comment = null;
			return value;
		}

		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}

	public static class ConfigValue<T> {
		private final String path;
		private final T defaultValue;
		private final String comment;
		private Object value;

		private ConfigValue(String path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.value = defaultValue;
		}

		@SuppressWarnings("unchecked")
		public T get() { return (T) value; }
	}
}
