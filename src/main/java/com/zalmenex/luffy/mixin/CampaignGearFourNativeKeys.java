/*
 * Cancels pressAction in both technique key message classes for players that
 * VoyageGears.usesCampaignGearFour reports, so those presses have no effect for them while others
 * proceed normally.
 */
package com.zalmenex.luffy.mixin;

import com.zalmenex.luffy.VoyageGears;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = {"net.mcreator.minepiece.network.KeyStartTechniqueMessage",
        "net.mcreator.minepiece.network.KeyChangeTechniqueMessage"}, remap = false)
public abstract class CampaignGearFourNativeKeys {

    // A single handler covers both message classes, so both must declare pressAction with the
    // (Player, int, int) parameters.
    @Inject(method = "pressAction", at = @At("HEAD"), cancellable = true)
    private static void skipParallelTechnique(Player player, int action, int pressed, CallbackInfo callback) {
        if (VoyageGears.usesCampaignGearFour(player)) {
            callback.cancel();
        }
    }
}
