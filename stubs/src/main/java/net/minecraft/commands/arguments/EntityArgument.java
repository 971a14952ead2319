// Stand-in for Minecraft's EntityArgument for players: @a, @s, @p or a player name, resolved on
// the source's server.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    public String parse(String word) {
        return word;
    }

    /** @p takes the first player, as this host keeps no positions to find the nearest. */
    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> players = source.server.players;
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> players;
            case "@s" -> source.entity instanceof ServerPlayer self ? List.of(self) : List.of();
            case "@p" -> players.stream().limit(1).toList();
            default -> players.stream().filter(player -> player.m_6302_().equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
