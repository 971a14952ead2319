// Stand-in for demoniclegends' gear controller: the form stage is kept in the player's data and a
// form change applies the gear effect (amplifier gear - 1), so a denied effect leaves the form as it was.
package com.abdul.demoniclegends.gear419529;

import com.abdul.demoniclegends.update19867.Nika127;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

public final class Gear4Controller19529 {
    static final String STAGE = "dl_stage";

    public static int stage(ServerPlayer player) {
        return player.getPersistentData().m_128451_(STAGE);
    }

    public static void change(ServerPlayer player) {
        int next = Gear4Moves19529.nextStage(stage(player));
        if (next == 0) {
            nativeBase128(player);
            return;
        }
        int gear = next > 5 ? 4 : next;
        if (player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 999999, gear - 1, false, false, true))) {
            player.getPersistentData().m_128405_(STAGE, next);
            if (next == 5) Nika127.begin(player);
        }
    }

    public static void nativeBase128(ServerPlayer player) {
        player.getPersistentData().m_128405_(STAGE, 0);
        player.m_21195_(MinepieceModMobEffects.GEAR.get());
    }

    private static String[] moves(ServerPlayer player) {
        return stage(player) == 43 ? Gear4Moves19529.SNAKEMAN : Gear4Moves19529.BOUNCEMAN;
    }

    public static void select(ServerPlayer player, int slot) {
        Gear4Moves19529.select(player, moves(player), slot);
    }

    /** Casts the selected technique, recording it as the last cast. */
    public static void cast(ServerPlayer player) {
        MinepieceModVariables.PlayerVariables variables =
                player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        if (variables != null) player.getPersistentData().m_128359_("dl_cast", variables.PlayerSelectName);
    }
}
