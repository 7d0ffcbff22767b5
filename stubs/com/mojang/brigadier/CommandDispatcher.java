// Stand-in: Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            // Argument nodes accept any word and the first registered match wins; Brigadier tries
            // a matching literal first.
            node = nodes.stream().filter(next -> next.requirement.test(source) && (next.type != null || next.name.equals(word))).findFirst().orElse(null);
            if (node == null) break;
            if (node.type != null) context.arguments.put(node.name, node.type.parse(word));
            nodes = node.arguments;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }
}
