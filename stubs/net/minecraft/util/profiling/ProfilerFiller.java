// Stand-in for Minecraft's ProfilerFiller: nothing is profiled here.
package net.minecraft.util.profiling;

/**
 * No methods here, unlike Minecraft's, which has push and pop.
 */
public interface ProfilerFiller {}
