// Stand-in for Minecraft's ChatFormatting: the text formats that tooltips use.
package net.minecraft;

/**
 * The game's enum has many more.
 */
public enum ChatFormatting { BLUE, RED, GRAY, DARK_AQUA }
