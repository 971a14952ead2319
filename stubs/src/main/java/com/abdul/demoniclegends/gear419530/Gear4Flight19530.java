// Stand-in for demoniclegends' Gear 4 flight: whether the player is flying.
package com.abdul.demoniclegends.gear419530;

import net.minecraft.server.level.ServerPlayer;

public final class Gear4Flight19530 {
    public static final String FLYING = "dl_g4_flying";

    public static boolean active(ServerPlayer player) {
        return player.getPersistentData().m_128471_(FLYING);
    }

    public static void stop(ServerPlayer player) {
        player.getPersistentData().m_128473_(FLYING);
    }
}
