// Stand-in for the host (Brigadier): the command tree; a typed command is split into words and walked down it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public ArgumentBuilder<S> register(ArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /**
     * A literal matches its own word, an argument any word its type parses; nodes whose
     * requirement the source fails are not seen.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.getChildren()) {
                if (next != null || !child.getRequirement().test(source)) continue;
                if (child.getType() == null) {
                    if (child.getName().equals(word)) next = child;
                } else {
                    try {
                        arguments.put(child.getName(), child.getType().parse(word));
                        next = child;
                    } catch (CommandSyntaxException ignored) {
                        // another child may take the word
                    }
                }
            }
            if (next == null) throw new CommandSyntaxException("No command for '" + word + "' here");
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("The command does not end here: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
