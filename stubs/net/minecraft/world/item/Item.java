// Stand-in: Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class Item {
    public final String name;
    public final Block block;
    private final boolean edible;

    public Item(String name, Block block, boolean edible) { this.name = name; this.block = block; this.edible = edible; }
    public Item(String name) { this(name, null, false); }
    public boolean m_41472_() { return edible; }
}
