// Stand-in: Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;

    public Block(String name) { this.name = name; }
    public BlockState m_49966_() { return new BlockState(this, Map.of()); }
    /**
     * Drops at the exact block centre, without Minecraft's random offset or drop-rule check.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { ((ServerLevel) level).drop(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack); }
}
