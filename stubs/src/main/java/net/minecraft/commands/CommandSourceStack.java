// Stand-in for Minecraft's CommandSourceStack: server, entity (null for the console) and permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public final MinecraftServer server;
    public final Entity entity;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permission) {
        this.server = server;
        this.entity = entity;
        this.permission = permission;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    /** To the source's player, else the console. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        if (entity instanceof ServerPlayer player) player.m_5661_(message.get(), false);
        else System.out.println(message.get().getString());
    }
}
