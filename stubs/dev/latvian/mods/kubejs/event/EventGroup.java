// Stand-in for KubeJS's EventGroup: a named set of events; a registered group is what scripts find by its name.
package dev.latvian.mods.kubejs.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class EventGroup {
	public static final Map<String, EventGroup> REGISTERED = new HashMap<>();
	public final String name;
	public final Map<String, EventHandler> handlers = new HashMap<>();

	private EventGroup(String name) { this.name = name; }

	public static EventGroup of(String name) { return new EventGroup(name); }

	/**
	 * Ignores eventType, which KubeJS's handler keeps.
	 */
	public EventHandler server(String name, Supplier<Class<? extends EventJS>> eventType) {
		EventHandler handler = new EventHandler();
		handlers.put(name, handler);
		return handler;
	}

	public void register() { REGISTERED.put(name, this); }
}
