/*
 * Cancels the target controller's Gear Four and Snakeman transforms, and its per-tick Gear Four
 * update, for any player that VoyageGears.hasGum reports. A priority of 1100 applies this mixin
 * after default-priority (1000) mixins on that class, and @Pseudo tolerates the class being
 * absent.
 */
package com.zalmenex.luffy.mixin;

import com.zalmenex.luffy.VoyageGears;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(
        targets = "com.youpiece.skillz.gear4.Gear4Controller",
        remap = false,
        priority = 1100
)
public abstract class LegacyGearFourTransform {

    @Inject(
            method = {"transformToGear4", "transformToSnakeman", "tickGear4"},
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void useCampaignGearModel(ServerPlayer player, CallbackInfo callback) {
        if (VoyageGears.hasGum(player)) callback.cancel();
    }
}
