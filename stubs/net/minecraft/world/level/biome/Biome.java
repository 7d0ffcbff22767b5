// Stand-in: Minecraft's Biome.
package net.minecraft.world.level.biome;

public record Biome(String id) {}
