// Stand-in: Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.*;

public class Inventory extends Container {
    public int selected;

    public Inventory() { super(36); }
    /**
     * Never merges stacks, unlike Minecraft.
     */
    public boolean m_36054_(ItemStack stack) { for (int slot = 0; slot < items.length; slot++) if (items[slot].m_150930_(Items.AIR)) { items[slot] = stack; return true; } return false; }
}
