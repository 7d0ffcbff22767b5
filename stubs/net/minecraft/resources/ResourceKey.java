// Stand-in: Minecraft's ResourceKey.
package net.minecraft.resources;

import java.util.*;

/**
 * Equality ignores the registry here, unlike Minecraft's keys.
 */
public record ResourceKey<T>(ResourceLocation m_135782_) {
    private static final Map<String, ResourceKey<?>> KEYS = new HashMap<>();

    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) { return of(registry.m_135782_ + " " + location, location); }
    public static ResourceKey<?> registry(String path) { return of(path, ResourceLocation.m_135820_(path)); }
    private static <T> ResourceKey<T> of(String name, ResourceLocation location) { return (ResourceKey<T>) KEYS.computeIfAbsent(name, key -> new ResourceKey<>(location)); }
}
