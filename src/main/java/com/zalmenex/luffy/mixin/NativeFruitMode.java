/*
 * Cancels the target's disableBattleMode for server players that VoyageGears.hasGum reports, so
 * that call does nothing for them. Other players, and Player instances that are not ServerPlayer,
 * run the original code.
 */
package com.zalmenex.luffy.mixin;

import com.zalmenex.luffy.VoyageGears;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
        targets = "br.com.oneminepiece.minepiececontentonly.compat.MinePieceServerSafetyEvents",
        remap = false
)
public abstract class NativeFruitMode {

    @Inject(method = "disableBattleMode", at = @At("HEAD"), cancellable = true, remap = false)
    private void keepCampaignFruitMode(Player player, boolean sendUpdate, CallbackInfo callback) {
        if (player instanceof ServerPlayer serverPlayer && VoyageGears.hasGum(serverPlayer)) {
            callback.cancel();
        }
    }
}
