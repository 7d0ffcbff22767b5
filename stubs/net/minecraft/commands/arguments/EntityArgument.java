// Stand-in: Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() { return new EntityArgument(); }
    public String parse(String word) { return word; }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        // Only @a or an exact name matches; Minecraft selectors also take @p, @r, @s and filters.
        List<ServerPlayer> players = context.getSource().server().players.stream().filter(player -> selector.equals("@a") || player.name.equals(selector)).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
