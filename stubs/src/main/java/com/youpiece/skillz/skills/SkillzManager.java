// Stand-in for Skillz's skill manager: the active skill and the selected slots, in the player's data.
package com.youpiece.skillz.skills;

import net.minecraft.server.level.ServerPlayer;

public final class SkillzManager {
    public enum Action { PRESS, RELEASE }

    public static void activateSkill(ServerPlayer player, Action action) {
        player.getPersistentData().m_128379_("skillz_active", action == Action.PRESS);
    }

    public static void cycleSkill(ServerPlayer player) {
        cycle(player, "skillz_slot", 4);
    }

    public static void cycleGear4Skills(ServerPlayer player) {
        cycle(player, "skillz_g4_slot", 3);
    }

    private static void cycle(ServerPlayer player, String key, int slots) {
        player.getPersistentData().m_128405_(key, (player.getPersistentData().m_128451_(key) + 1) % slots);
    }
}
