// Stand-in for Minecraft's ServerPlayer: its server, advancements, linked client player and the
// messages it is shown (kept, and printed for the console).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public final List<String> messages = new ArrayList<>();
    public LocalPlayer client;

    public ServerPlayer(MinecraftServer server, String name) {
        super(EntityType.f_20532_, server.level);
        this.f_8924_ = server;
        this.name = name;
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    /**
     * actionBar is ignored: each message is kept and printed, where the real player sends it to
     * the client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }
}
