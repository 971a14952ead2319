/*
 * On the server, cancels the target's skill activation and skill cycling for any player that
 * VoyageGears.usesCampaignGearFour reports, so those calls do nothing for them. Other players
 * reach the original code, and @Pseudo lets loading continue when the target class is absent.
 */
package com.zalmenex.luffy.mixin;

import com.zalmenex.luffy.VoyageGears;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.youpiece.skillz.skills.SkillzManager", remap = false)
public abstract class CampaignGearFourLegacySkills {

    @Inject(method = "activateSkill", at = @At("HEAD"), cancellable = true)
    private static void skipParallelCast(ServerPlayer player, @Coerce Object action, CallbackInfo callback) {
        if (VoyageGears.usesCampaignGearFour(player)) callback.cancel();
    }

    @Inject(method = {"cycleSkill", "cycleGear4Skills"}, at = @At("HEAD"), cancellable = true)
    private static void skipParallelSelection(ServerPlayer player, CallbackInfo callback) {
        if (VoyageGears.usesCampaignGearFour(player)) callback.cancel();
    }
}
