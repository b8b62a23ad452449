// Stand-in for KubeJS's EventHandler: hands a posted event to every script handler listening on it.
package dev.latvian.mods.kubejs.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventHandler {
	public final List<Consumer<EventJS>> listeners = new ArrayList<>();

	public void post(EventJS event) { listeners.forEach(listener -> listener.accept(event)); }
}
