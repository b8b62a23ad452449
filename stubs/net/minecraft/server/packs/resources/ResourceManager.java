// Stand-in for Minecraft's ResourceManager: the data folders of a world's datapacks, later packs over earlier ones.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class ResourceManager {
	private final List<Path> packs;

	public ResourceManager(List<Path> packs) { this.packs = packs; }

	/** Every file below data/<namespace>/<directory>/ of each pack, keyed by namespace and its path there. */
	public Map<String, Path> listResources(String directory) throws IOException {
		Map<String, Path> found = new TreeMap<>();
		for (Path pack : packs) {
			Path data = pack.resolve("data");
			if (!Files.isDirectory(data)) continue;
			try (Stream<Path> namespaces = Files.list(data)) {
				for (Path namespace : namespaces.toList()) {
					Path folder = namespace.resolve(directory);
					if (!Files.isDirectory(folder)) continue;
					try (Stream<Path> files = Files.walk(folder)) {
						// Keys leave out the directory, unlike Minecraft, whose keys keep it.
						files.filter(Files::isRegularFile).forEach(file -> found.put(namespace.getFileName() + ":"
								+ folder.relativize(file).toString().replace('\\', '/'), file));
					}
				}
			}
		}
		return found;
	}
}
