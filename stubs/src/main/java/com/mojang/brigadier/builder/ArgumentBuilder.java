// Stand-in for Brigadier's ArgumentBuilder, which here is also the node it builds.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    ArgumentBuilder(String name) {
        this.name = name;
    }

    /** The value this node reads from a word, or null when the word is not for this node. */
    abstract Object parse(String word) throws CommandSyntaxException;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    /** Runs the command after the last word, else hands the next word to the first allowed child that reads it. */
    public int dispatch(String[] words, int next, CommandContext<S> context) throws CommandSyntaxException {
        if (next == words.length && command != null) return command.run(context);
        if (next < words.length) {
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.requirement.test(context.getSource())) continue;
                Object value = child.parse(words[next]);
                if (value != null) {
                    context.arguments.put(child.name, value);
                    return child.dispatch(words, next + 1, context);
                }
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
