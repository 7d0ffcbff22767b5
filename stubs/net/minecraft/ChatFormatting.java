// Stand-in: Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { LIGHT_PURPLE, BOLD, GOLD, GREEN, RED, YELLOW }
