// Stand-in: Minecraft's Items.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new Item("air"), f_42349_ = new Item("oak_door", Blocks.f_50672_, false), f_42584_ = new Item("ender_pearl"),
            f_42686_ = new Item("nether_star"), f_42614_ = new Item("writable_book"), f_42615_ = new Item("written_book");
    private static final List<Item> ALL = List.of(AIR, f_42349_, f_42584_, f_42686_, f_42614_, f_42615_, new Item("stone", Blocks.f_50069_, false),
            new Item("stick"), new Item("bread", null, true), new SwordItem("iron_sword"), new AxeItem("iron_axe"), new BowItem("bow"), new DiggerItem("iron_pickaxe"), new ShearsItem("shears"));

    /**
     * Unknown names throw NoSuchElementException, whereas Minecraft's item registry lookup falls
     * back to air.
     */
    public static Item byName(String name) { return ALL.stream().filter(item -> name.equals(item.name)).findFirst().orElseThrow(() -> new NoSuchElementException(name)); }
}
