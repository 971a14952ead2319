// Stand-in for Minecraft's client player, linked to its server player: its effects are the server's,
// as the game syncs them; player variables arrive by their own sync.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer server;

    public LocalPlayer(ServerPlayer server) {
        super(EntityType.f_20532_, new Level(true));
        this.server = server;
        this.name = server.m_6302_();
        this.effects = server.effects;
    }
}
