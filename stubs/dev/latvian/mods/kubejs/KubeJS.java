// Stand-in for KubeJS itself: loads the plugins named in kubejs.plugins.txt files, and lets server scripts listen to the events of registered groups.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.event.EventJS;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class KubeJS {
	/** Starts KubeJS: each plugin is created, then inited, then registers its events; the groups start with no script handler. */
	public static void start() throws Exception {
		EventGroup.REGISTERED.clear();
		List<KubeJSPlugin> plugins = new ArrayList<>();
		for (URL url : Collections.list(KubeJS.class.getClassLoader().getResources("kubejs.plugins.txt")))
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
				for (String line : reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#")).toList())
					plugins.add((KubeJSPlugin) Class.forName(line).getConstructor().newInstance());
			}
		plugins.forEach(KubeJSPlugin::init);
		plugins.forEach(KubeJSPlugin::registerEvents);
		EventGroup.REGISTERED.values().forEach(group -> group.handlers.values().forEach(handler -> handler.listeners.clear()));
	}

	/** What a server script's "group.event(handler)" does: finds the event through the registered groups and listens on it. */
	public static void listen(String event, Consumer<EventJS> scriptHandler) {
		String[] name = event.split("\\.");
		EventGroup group = EventGroup.REGISTERED.get(name[0]);
		EventHandler handler = group == null ? null : group.handlers.get(name[1]);
		if (handler == null) throw new IllegalArgumentException("No such event: " + event);
		handler.listeners.add(scriptHandler);
	}
}
