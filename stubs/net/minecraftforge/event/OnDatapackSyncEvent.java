// Stand-in for Forge's OnDatapackSyncEvent: posted when the datapacks are sent to a joining player.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class OnDatapackSyncEvent extends Event {}
