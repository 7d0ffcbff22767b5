// Stand-in: Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> written = new HashMap<>();

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { return (T) cache.computeIfAbsent(name, key -> written.containsKey(key) ? load.apply(written.get(key)) : create.get()); }

    public Map<String, CompoundTag> save() {
        cache.forEach((name, data) -> { if (data.isDirty()) written.put(name, data.m_7176_(new CompoundTag())); });
        // Unlike Minecraft, saving empties the cache, so later lookups reload from the written
        // tags.
        cache.clear();
        return written;
    }
}
