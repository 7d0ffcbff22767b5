/*
 * Exercises the mod end to end through the scripted server in Main: each test gets a new server
 * with Alex at permission level 2, feeds it lines through run, and compares what the server
 * logged. run clears the log first, so each result holds only the output of its own lines. The
 * checks cover the README example, the shipped mods.toml and recipe, the give command, and using,
 * breaking and ticking placed doors.
 */
package com.dallenix.teleportermod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.server.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class TeleporterModTest {
    /**
     * Logged prefix of a dropped marked door: ServerLevel.drop prints the stack's item name and
     * tag map, then the coordinates.
     */
    static final String DROP = "drop oak_door {display={Name=The Anywhere Door}, IsTeleporter=true} at ";
    MinecraftServer server = Main.start();
    { run("join Alex 2"); }

    String run(String... lines) {
        server.log.clear();
        for (String line : lines) Main.run(server, line);
        return String.join("\n", server.log);
    }

    /**
     * Holding air empties slot 0, which is the selected slot and the first one Inventory.m_36054_
     * fills, so a door given into the first empty slot is what place reads.
     */
    void door(int x, int z) { run("Alex hold air", "/anywheredoor Alex", "Alex place " + x + " 64 " + z); }

    void enter(String dimension) { server.player("Alex").m_8999_(server.m_129880_(Level.dimension(dimension)), 0, 64, 0, 0, 0); }

    @Test
    void theReadmeExampleGivesPlacesLinksAndWalksThrough() throws Exception {
        // Removing four-space indents and splitting at "join Alex" and at the "prints:" line
        // leaves the script in element 1 and the expected output in element 2.
        String[] example = Files.readString(Path.of("README.md")).replace("    ", "").split("join Alex\n|\n\nprints:\n\n");
        assertEquals(example[2].trim(), run(example[1].split("\n")));
    }

    @Test
    void modsTomlDeclaresTheModAndOnlyTheShippedRecipeMarksTheDoor() throws Exception {
        assertTrue(Files.readString(Path.of("src/main/resources/META-INF/mods.toml")).contains("modId=\"teleportermod\""));
        String grid = "", recipe = Files.readString(Path.of("src/main/resources/data/teleportermod/recipes/anywhere_door.json"));
        // Keeps each name after minecraft: up to its first non-word character; the empty leading
        // name only adds a space, which the split on runs of spaces in Main.run absorbs.
        for (String item : recipe.split("ingredients")[1].split("result")[0].split("minecraft:")) grid += " " + item.replaceAll("(?s)\\W.*", "");
        assertEquals("Alex sees: You have forged an Anywhere Door!", run("Alex craft oak_door" + grid, "Alex craft oak_door stick stick stick"));
    }

    @Test
    void theCommandGivesEachTargetADoorOrRefuses() {
        run("join Bob");
        // Thirty-six gives fill every slot of Bob's inventory, so on the @a give his door drops at
        // his default position 0 64 0.
        for (int slot = 0; slot < 36; slot++) run("/anywheredoor Bob");
        assertEquals(DROP + "0.0 64.0 0.0 in minecraft:overworld\n[Server] Successfully gave the Anywhere Door to 2 player(s)!", run("/anywheredoor @a"));
        assertEquals("Bob sees: Unknown or incomplete command: anywheredoor Alex\n[Server] No player was found", run("Bob /anywheredoor Alex", "/anywheredoor Nobody"));
    }

    @Test
    void aBookLinksOnceToCoordinatesThatLoadAgainAfterASave() {
        door(0, 0);
        run("Alex hold writable_book <-1, 2,-3>", "Alex use 0 64 0", "Alex hold written_book <4, 5, 6>");
        assertEquals("Alex sees: Door is already connected!\nAlex sees: No valid <x,y,z> found!", run("Alex use 0 65 0", "Alex hold writable_book <7, 8>", "Alex use 0 64 0"));
        // The stored <-1, 2,-3> comes back as block centre -0.5 2.5 -2.5, each coordinate plus
        // 0.5.
        assertTrue(run("save", "Alex hold stick", "Alex use 0 64 0").contains("teleported to -0.5 2.5 -2.5"));
    }

    @Test
    void toolsLinkTheDoorBothWaysToANewDoorAtAStructureVillageOrBiome() {
        enter("the_end");
        door(0, 0);
        run("structure the_end end_city 200 40 -300", "Alex hold iron_sword", "Alex use 0 64 0");
        assertTrue(run("Alex use 0 64 0", "Alex use 200 65 -300").matches("(?s).*to 200.5 64.5 -299.5.*to 0.5 64.5 0.5.*"));
        enter("the_nether");
        door(30, 0);
        door(60, 0);
        run("Alex hold stone", "Alex place 500 127 0", "structure the_nether village 500 9 0", "biome the_nether 60 9 0 wastes is_nether", "biome the_nether 900 9 0 deltas is_nether", "Alex hold shears", "Alex use 30 64 0", "Alex hold bread", "Alex use 60 64 0");
        assertTrue(run("Alex use 30 64 0", "Alex use 60 64 0").matches("(?s).*to 500.5 64.5 0.5.*to 900.5 64.5 0.5.*"));
    }

    @Test
    void breakingEitherHalfDropsOneMarkedDoorAndForgetsIt() {
        door(0, 0);
        door(9, 0);
        assertEquals(DROP + "0.5 64.5 0.5 in minecraft:overworld\n" + DROP + "9.5 64.5 0.5 in minecraft:overworld", run("Alex break 0 64 0", "Alex break 0 65 0", "Alex break 9 65 0", "Alex break 9 64 0", "tick 20"));
    }

    @Test
    void afterASaveEveryTwentyTicksEachLevelShowsItsOwnDoors() {
        door(0, 0);
        enter("the_nether");
        door(5, 5);
        run("Alex hold oak_door", "Alex place 7 64 7", "save");
        // Levels tick in insertion order, so the overworld line comes before the Nether one.
        assertEquals("particles f_123771_ x5 at 0.5 65.0 0.5 in minecraft:overworld\nparticles f_123771_ x5 at 5.5 65.0 5.5 in minecraft:the_nether", run("tick 20"));
    }
}
