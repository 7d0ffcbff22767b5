/*
 * Keeps a persistent map from a door key, built from its level and position, to a destination
 * string, with "none" as the placeholder for an unlinked door. A door must be registered before
 * setLink stores anything for it, and getLink hides the placeholder by returning null. The map is
 * written under a "DoorLinks" compound, and load rebuilds it entry by entry.
 */
package com.dallenix.teleportermod.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class TeleporterSavedData extends SavedData {
    private final Map<String, String> doorLinks = new HashMap<>();

    /**
     * The key is the level's identifier string, then ";", then the three position values joined by
     * commas, so the same coordinates in different levels give different keys.
     */
    public static String makeKey(Level level, BlockPos pos) {
        return level.m_46472_().m_135782_().toString() + ";" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }
    // "none" marks a registered door that has no destination yet
    public void registerDoor(Level level, BlockPos pos) { doorLinks.putIfAbsent(makeKey(level, pos), "none"); this.m_77762_(); }
    public void removeDoor(Level level, BlockPos pos) { doorLinks.remove(makeKey(level, pos)); this.m_77762_(); }
    public boolean isTeleporterDoor(Level level, BlockPos pos) { return doorLinks.containsKey(makeKey(level, pos)); }
    public void setLink(Level level, BlockPos pos, String destinationData) {
        // A link for an unregistered position is dropped without any effect.
        if (isTeleporterDoor(level, pos)) { doorLinks.put(makeKey(level, pos), destinationData); this.m_77762_(); }
    }
    public String getLink(Level level, BlockPos pos) {
        String link = doorLinks.get(makeKey(level, pos));
        // Both a missing key and the placeholder give null, so callers cannot tell them apart.
        return (link != null && !link.equals("none")) ? link : null;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag linksTag = new CompoundTag();
        for (Map.Entry<String, String> entry : doorLinks.entrySet()) linksTag.m_128359_(entry.getKey(), entry.getValue());
        tag.m_128365_("DoorLinks", linksTag);
        return tag;
    }

    public static TeleporterSavedData load(CompoundTag tag) {
        TeleporterSavedData data = new TeleporterSavedData();
        // A tag without "DoorLinks" yields an empty map.
        if (tag.m_128441_("DoorLinks")) {
            CompoundTag linksTag = tag.m_128469_("DoorLinks");
            for (String key : linksTag.m_128431_()) data.doorLinks.put(key, linksTag.m_128461_(key));
        }
        return data;
    }

    public static TeleporterSavedData get(ServerLevel level) {
        return level.m_7654_().m_129783_().m_8895_().m_164861_(TeleporterSavedData::load, TeleporterSavedData::new, "teleporter_server_data");
    }
}
