// Stand-in for Minecraft's client connection: a loopback to the server player it plays as.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public record ClientPacketListener(ServerPlayer player) {}
