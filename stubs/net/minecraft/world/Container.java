// Stand-in: Minecraft's Container.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Container {
    public final ItemStack[] items;

    public Container(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.EMPTY); }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
}
