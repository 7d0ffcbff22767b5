// Stand-in: Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Stores plain Java values where Minecraft stores Tag objects.
 */
public class CompoundTag extends LinkedHashMap<String, Object> {
    public void m_128379_(String key, boolean value) { put(key, value); }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean value && value; }
    public void m_128359_(String key, String value) { put(key, value); }
    public String m_128461_(String key) { return get(key) instanceof String value ? value : ""; }
    public void m_128365_(String key, Object tag) { put(key, tag); }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * Type 99, any number in Minecraft, matches nothing here.
     */
    public boolean m_128425_(String key, int type) { return typeOf(get(key)) == type; }
    public ListTag m_128437_(String key, int elementType) { return get(key) instanceof ListTag list && (list.isEmpty() || typeOf(list.get(0)) == elementType) ? list : new ListTag(); }
    public Set<String> m_128431_() { return keySet(); }
    private static int typeOf(Object value) { return value instanceof Boolean ? 1 : value instanceof String ? 8 : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0; }
}
