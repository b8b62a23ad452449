// Stand-in for Minecraft's SimpleJsonResourceReloadListener: on reload, parses the datapacks' JSON files of one folder and applies them.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
import org.slf4j.LoggerFactory;

/**
 * Parses and applies in one synchronous call with an empty profiler; an unreadable file's
 * IOException ends the reload here, where Minecraft logs it.
 */
public abstract class SimpleJsonResourceReloadListener {
	private final Gson gson;
	private final String directory;

	public SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	protected abstract void m_5787_(Map<ResourceLocation, JsonElement> data, ResourceManager manager, ProfilerFiller profiler);

	public void reload(ResourceManager manager) throws IOException {
		Map<ResourceLocation, JsonElement> data = new HashMap<>();
		for (Map.Entry<String, Path> file : manager.listResources(directory).entrySet()) {
			if (!file.getKey().endsWith(".json")) continue;
			ResourceLocation id = new ResourceLocation(file.getKey().substring(0, file.getKey().length() - ".json".length()));
			try (Reader reader = Files.newBufferedReader(file.getValue())) {
				data.put(id, gson.fromJson(reader, JsonElement.class));
			} catch (JsonParseException e) {
				LoggerFactory.getLogger(getClass()).error("Couldn't parse data file {}", id, e);
			}
		}
		m_5787_(data, manager, new ProfilerFiller() {});
	}
}
