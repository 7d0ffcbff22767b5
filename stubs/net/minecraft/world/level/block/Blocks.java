// Stand-in: Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air"), f_50672_ = new DoorBlock("oak_door"), f_50069_ = new Block("stone");
}
