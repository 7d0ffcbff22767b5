// Stand-in: Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public final String name;
    protected final Inventory inventory = new Inventory();
    protected ServerLevel level;
    protected double x, y = 64, z;
    protected float yaw, pitch;

    public Player(String name, ServerLevel level) { this.name = name; this.level = level; }
    public Level m_9236_() { return level; }
    public float m_146908_() { return yaw; }
    public float m_146909_() { return pitch; }
    public void m_213846_(Component message) { level.m_7654_().log(name + " sees: " + message.getString()); }
    public Inventory m_150109_() { return inventory; }
    /**
     * randomly is ignored, unlike Minecraft.
     */
    public void m_36176_(ItemStack stack, boolean randomly) { level.drop(x, y, z, stack); }
    public ItemStack m_21205_() { return inventory.items[inventory.selected]; }
}
