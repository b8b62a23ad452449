// Stand-in for KubeJS's KubeJSPlugin: what a plugin may do as KubeJS starts.
package dev.latvian.mods.kubejs;

public class KubeJSPlugin {
	public void init() {}

	public void registerEvents() {}
}
