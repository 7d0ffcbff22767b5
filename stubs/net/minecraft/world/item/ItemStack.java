// Stand-in: Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public String toString() { return item.name + (tag == null ? "" : " " + tag); }
    /**
     * Stores the name as plain text; Minecraft stores JSON text.
     */
    public ItemStack m_41714_(Component name) { CompoundTag display = m_41784_().m_128469_("display"); display.m_128359_("Name", name.getString()); tag.m_128365_("display", display); return this; }
}
