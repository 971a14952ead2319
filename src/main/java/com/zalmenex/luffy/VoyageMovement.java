/*
 * Server side of the movement bridge. input() receives the client's five-bit key mask, stores the
 * W/S/A/D flags in the player's persistent data, and runs the minepiece space pressed or released
 * procedure only when the jump bit changes. Each non-zero input stamps the server tick, and the
 * player tick clears every flag once those stamps are more than 30 ticks old. clear() also runs on
 * login, dimension change and logout, so no key stays stuck. The same tick handler tops up the
 * double-jump effect for gum holders who have finished route_arlong.
 */
package com.zalmenex.luffy;

import com.abdul.demoniclegends.gear419530.Gear4Flight19530;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.KeySpaceOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.KeySpaceOnKeyReleasedProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VoyageCompat.ID)
public final class VoyageMovement {
    private static final int JUMP = 1 << 4;
    private static final String[] DIRECTIONS = {"PRESS_W", "PRESS_S", "PRESS_A", "PRESS_D"};
    private static final String INPUT_TICK = "VoyageMovementInputTick";

    private VoyageMovement() {
    }

    static void input(ServerPlayer player, int keys) {
        // Only masks from 0 to 31 are accepted; anything else is dropped without touching stored
        // state.
        if (keys < 0 || keys >= 1 << 5) {
            return;
        }
        if (!player.m_6084_() || player.m_5833_() || player.m_20159_() || !VoyageGears.hasGum(player)) {
            clear(player);
            return;
        }
        CompoundTag data = player.getPersistentData();
        // This is read before the flags are rewritten, so the jump bit is compared against the
        // previous state. Bit i of the mask maps to DIRECTIONS[i].
        boolean wasJumping = data.m_128471_("PRESS_SPACE");
        for (int i = 0; i < DIRECTIONS.length; i++) {
            data.m_128379_(DIRECTIONS[i], (keys & (1 << i)) != 0);
        }
        boolean jumping = (keys & JUMP) != 0;
        if (jumping && !wasJumping) {
            KeySpaceOnKeyPressedProcedure.execute(player.m_9236_(), player);
        } else if (!jumping && wasJumping) {
            KeySpaceOnKeyReleasedProcedure.execute(player);
        }
        if (keys == 0) {
            data.m_128473_(INPUT_TICK);
        } else {
            // Every non-zero packet refreshes the stamp, and the client resends held keys every 10
            // ticks.
            data.m_128405_(INPUT_TICK, player.f_8924_.m_129921_());
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        CompoundTag data = player.getPersistentData();
        // Example: a last stamp of 1000 and a server tick of 1031 give 31 > 30, so the flags are
        // cleared as if every key were released.
        if (data.m_128441_(INPUT_TICK) && (!player.m_6084_() || player.f_8924_.m_129921_() - data.m_128451_(INPUT_TICK) > 30)) {
            clear(player);
        }
        if (player.f_19797_ % 5 != 0 || !player.m_20096_() || !player.m_6084_() || player.m_5833_()
                || !VoyageGears.hasGum(player)) {
            return;
        }
        if (!VoyageGears.done(player, "route_arlong")) {
            return;
        }
        MobEffect effect = MinepieceModMobEffects.DOUBLE_JUMP_EFFECT.get();
        // The amplifier is charges - 1, so 0 normally and 2 after gear_two. The effect is
        // reapplied for 6000 ticks, with no ambient, particles or icon, when it is missing,
        // weaker, or has under 200 ticks left.
        int charges = VoyageGears.done(player, "gear_two") ? 3 : 1;
        MobEffectInstance existing = player.m_21124_(effect);
        if (existing == null || existing.m_19564_() < charges - 1 || existing.m_19557_() < 200) {
            player.m_7292_(new MobEffectInstance(effect, 6000, charges - 1, false, false, false));
        }
    }

    @SubscribeEvent
    public static void join(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clear(player);
        }
    }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clear(player);
        }
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clear(player);
        }
    }

    private static void clear(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        for (String direction : DIRECTIONS) {
            data.m_128473_(direction);
        }
        data.m_128473_(INPUT_TICK);
        // The release procedure runs every time, even when no jump was held.
        KeySpaceOnKeyReleasedProcedure.execute(player);
        if (Gear4Flight19530.active(player)) {
            Gear4Flight19530.stop(player);
        }
    }
}
