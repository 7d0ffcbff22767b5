// Stand-in: Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * Unlike Minecraft's server, keeps every message in log instead of sending it, and posts
 * RegisterCommandsEvent once, from its constructor.
 */
public class MinecraftServer {
    public final List<String> log = new ArrayList<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.f_46429_, Level.f_46430_)) levels.put(dimension, new ServerLevel(this, dimension));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public void log(String line) { log.add(line); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel m_129783_() { return levels.get(Level.OVERWORLD); }
    public ServerPlayer player(String name) { return players.stream().filter(player -> player.name.equals(name)).findFirst().orElseThrow(() -> new NoSuchElementException(name)); }
    public void tick(int count) { for (int tick = 0; tick < count; tick++) levels.values().forEach(ServerLevel::tick); }

    public int runCommand(CommandSourceStack source, String command) {
        try { return dispatcher.execute(command, source); } catch (CommandSyntaxException e) { source.m_288197_(() -> Component.m_237113_(e.getMessage()), false); }
        return 0;
    }
}
