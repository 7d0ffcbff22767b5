// Stand-in: Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;

public class Registries {
    public static final ResourceKey<?> f_256858_ = ResourceKey.registry("dimension"), f_256944_ = ResourceKey.registry("worldgen/structure"), BIOME = ResourceKey.registry("worldgen/biome");
}
