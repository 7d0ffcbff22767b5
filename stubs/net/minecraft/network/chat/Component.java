// Stand-in: Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }
    /**
     * Ignores the formats, unlike Minecraft.
     */
    public Component m_130944_(ChatFormatting... formats) { return this; }
    public Component m_130940_(ChatFormatting format) { return this; }
}
