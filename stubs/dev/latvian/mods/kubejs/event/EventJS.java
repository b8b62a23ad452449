// Stand-in for KubeJS's EventJS: an event that scripts receive.
package dev.latvian.mods.kubejs.event;

public class EventJS {}
