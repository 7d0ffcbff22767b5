// Stand-in: Minecraft's DoorBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>();

    public DoorBlock(String name) { super(name); }
    /**
     * The default state carries only the half property, unlike Minecraft's doors.
     */
    public BlockState m_49966_() { return new BlockState(this, Map.of(f_52730_, DoubleBlockHalf.LOWER)); }
}
