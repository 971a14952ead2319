// Stand-in for Minecraft's server: tick count, world directory, level, players, advancements and commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    public final Path worldDirectory;
    /**
     * A single server-side level, where the real server keeps one per dimension.
     */
    public final Level level = new Level(false);
    public final List<ServerPlayer> players = new ArrayList<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public int tickCount;

    public MinecraftServer(Path worldDirectory) {
        this.worldDirectory = worldDirectory;
    }

    public int m_129921_() {
        return tickCount;
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public Path m_129843_(LevelResource resource) {
        return worldDirectory.resolve(resource.id);
    }
}
