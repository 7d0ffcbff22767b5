// Stand-in: Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    private final int permission;

    public ServerPlayer(String name, ServerLevel level, int permission) { super(name, level); this.permission = permission; }
    public CommandSourceStack source() { return new CommandSourceStack(level.m_7654_(), this, permission); }
    public void use(BlockPos pos) { MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos)); }
    public void breakBlock(BlockPos pos) { if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), this))) level.m_46961_(pos, true); }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) { this.level = level; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; level.log(name + " teleported to " + x + " " + y + " " + z); }
    /**
     * Replaces the selected slot; the page text is split on | into the pages list, so "<4, 5, 6>"
     * is one page.
     */
    public void hold(Item item, String pages) { ItemStack stack = inventory.items[inventory.selected] = new ItemStack(item); if (pages != null) stack.m_41784_().m_128365_("pages", new ListTag() {{ addAll(List.of(pages.split("\\|"))); }}); }

    public void craft(Item result, Item... grid) {
        Container matrix = new Container(9);
        for (int slot = 0; slot < grid.length; slot++) matrix.items[slot] = new ItemStack(grid[slot]);
        ItemStack stack = new ItemStack(result);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(this, stack, matrix));
        if (!inventory.m_36054_(stack)) m_36176_(stack, false);
    }

    public void place(BlockPos pos) {
        Block block = m_21205_().m_41720_().block;
        if (block == null) return;
        BlockState state = block.m_49966_();
        level.m_46597_(pos, state);
        // Places the upper half at once with no check for room, unlike Minecraft.
        if (block instanceof DoorBlock) level.m_46597_(pos.m_7494_(), state.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, this));
        inventory.items[inventory.selected] = ItemStack.EMPTY;
    }
}
