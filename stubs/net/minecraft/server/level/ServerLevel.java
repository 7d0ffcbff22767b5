// Stand-in: Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.datafixers.util.Pair;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    public final List<Pair<BlockPos, TagKey<Structure>>> structures = new ArrayList<>();
    public final List<Pair<BlockPos, Holder<Biome>>> biomes = new ArrayList<>();
    private long gameTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension); this.server = server; dataStorage = new DimensionDataStorage(); }
    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public long m_46467_() { return gameTime; }
    /**
     * Fixed at -64 in every level; Minecraft's Nether and End start at 0.
     */
    public int m_141937_() { return -64; }
    public void m_6325_(int chunkX, int chunkZ) {}
    public void log(String line) { server.log(line + " in " + dimension.m_135782_()); }
    public void drop(double x, double y, double z, ItemStack stack) { log("drop " + stack + " at " + x + " " + y + " " + z); }
    public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { log("sound " + sound + " at " + pos); }
    public int m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { log("particles " + type + " x" + count + " at " + x + " " + y + " " + z); return count; }
    public boolean m_46597_(BlockPos pos, BlockState state) { if (state.m_60713_(Blocks.AIR)) blocks.remove(pos); else blocks.put(pos, state); return true; }

    /**
     * Ignores the heightmap type: one above the highest stored block in the column, else -64;
     * stone at y 127 gives 128.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) { return blocks.keySet().stream().filter(pos -> pos.m_123341_() == x && pos.m_123343_() == z).mapToInt(pos -> pos.m_123342_() + 1).max().orElse(m_141937_()); }

    public boolean m_46961_(BlockPos pos, boolean drop) { BlockState state = blocks.remove(pos); if (state != null && drop) Block.m_49840_(this, pos, new ItemStack(Items.byName(state.block().name))); return state != null; }

    /**
     * Distance is horizontal only and skipKnownStructures is ignored.
     */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radiusInChunks, boolean skipKnownStructures) { return nearest(structures, tag::equals, from, radiusInChunks * 16).map(Pair::getFirst).orElse(null); }
    /**
     * Nearest recorded biome at any distance, or null if none; Minecraft gives the biome at pos
     * itself.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return nearest(biomes, biome -> true, pos, Double.MAX_VALUE).map(Pair::getSecond).orElse(null); }
    public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> filter, BlockPos from, int radius, int horizontalStep, int verticalStep) { return nearest(biomes, filter, from, radius).orElse(null); }

    private static <T> Optional<Pair<BlockPos, T>> nearest(List<Pair<BlockPos, T>> entries, Predicate<T> filter, BlockPos from, double radius) {
        return entries.stream().filter(entry -> filter.test(entry.getSecond()) && distance(entry.getFirst(), from) <= radius).min(Comparator.comparingDouble(entry -> distance(entry.getFirst(), from)));
    }

    private static double distance(BlockPos a, BlockPos b) { return Math.hypot(a.m_123341_() - b.m_123341_(), a.m_123343_() - b.m_123343_()); }

    public void tick() { MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this)); gameTime++; MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this)); }
}
