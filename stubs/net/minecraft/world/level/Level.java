// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), f_46429_ = dimension("the_nether"), f_46430_ = dimension("the_end");
    public final boolean f_46443_ = false;
    public final RandomSource f_46441_ = new RandomSource();
    protected final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public static ResourceKey<Level> dimension(String id) { return ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.m_135820_(id)); }
    public boolean m_5776_() { return f_46443_; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    /**
     * Any stored state, even air, counts as non-empty here; Minecraft checks whether the state is
     * air.
     */
    public boolean m_46859_(BlockPos pos) { return !blocks.containsKey(pos); }
}
