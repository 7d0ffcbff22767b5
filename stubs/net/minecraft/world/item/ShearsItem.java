// Stand-in: Minecraft's ShearsItem.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(String name) { super(name); }
}
