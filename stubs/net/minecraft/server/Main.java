// Stand-in: Minecraft's server start.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import com.dallenix.teleportermod.TeleporterMod;
import com.dallenix.teleportermod.event.TeleporterServerEvents;
import com.mojang.datafixers.util.Pair;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;

/**
 * Unlike Minecraft's server entry point, runs a line-based script against an in-memory server,
 * printing each line's log.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; server.log.clear()) {
            try { run(server, line); } catch (RuntimeException e) { server.log("error: " + e); }
            server.log.forEach(System.out::println);
        }
    }

    public static MinecraftServer start() { new TeleporterMod(); MinecraftForge.EVENT_BUS.register(TeleporterServerEvents.class); return new MinecraftServer(); }

    /**
     * A leading / runs as the server at permission 4; a first word other than the keywords names a
     * player, whose action follows.
     */
    public static void run(MinecraftServer server, String line) {
        String[] words = (line = line.trim()).split(" +");
        switch (line.startsWith("/") ? "/" : words[0]) {
            case "" -> { }
            case "/" -> server.runCommand(new CommandSourceStack(server, null, 4), line.substring(1));
            case "join" -> server.players.add(new ServerPlayer(words[1], server.m_129783_(), words.length > 2 ? Integer.parseInt(words[2]) : 0));
            case "structure" -> server.m_129880_(Level.dimension(words[1])).structures.add(new Pair<>(pos(words, 3), TagKey.m_203882_(Registries.f_256944_, ResourceLocation.m_135820_(words[2]))));
            case "biome" -> server.m_129880_(Level.dimension(words[1])).biomes.add(new Pair<>(pos(words, 2), new Holder<>(new Biome(words[5]), Set.of(TagKey.m_203882_(Registries.BIOME, ResourceLocation.m_135820_(words[6]))))));
            case "tick" -> server.tick(Integer.parseInt(words[1]));
            case "save" -> server.log("saved " + server.m_129783_().m_8895_().save());
            default -> {
                ServerPlayer player = server.player(words[0]);
                switch (words[1].startsWith("/") ? "/" : words[1]) {
                    case "/" -> server.runCommand(player.source(), line.substring(line.indexOf('/') + 1));
                    case "hold" -> player.hold(Items.byName(words[2]), words.length > 3 ? line.split(" +", 4)[3] : null);
                    case "craft" -> player.craft(Items.byName(words[2]), Arrays.stream(words, 3, words.length).map(Items::byName).toArray(Item[]::new));
                    case "place" -> player.place(pos(words, 2));
                    case "use" -> player.use(pos(words, 2));
                    case "break" -> player.breakBlock(pos(words, 2));
                    default -> throw new IllegalArgumentException(line);
                }
            }
        }
    }

    private static BlockPos pos(String[] words, int at) { return new BlockPos(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2])); }
}
