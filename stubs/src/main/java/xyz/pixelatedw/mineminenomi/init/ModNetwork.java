// Stand-in for mineminenomi's network: a packet for a player reaches that player's client, where the
// screen packets sent here open their screen.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public final class ModNetwork {
    public static void sendTo(Object message, ServerPlayer player) {
        if (player.client != null) Minecraft.m_91087_().f_91080_ = message;
    }
}
