// Stand-in for Minecraft's Font: nothing is drawn here.
package net.minecraft.client.gui;

public class Font {}
