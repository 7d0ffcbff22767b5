// Stand-in: Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation m_135820_(String id) { return new ResourceLocation(id.contains(":") ? id : "minecraft:" + id); }
    /**
     * Joins without validating, unlike Minecraft, which rejects invalid characters.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace + ":" + path); }
    public String toString() { return id; }
}
