/*
 * Forces the target's technique key and mouse checks to answer false while
 * VoyageGears.usesCampaignGearFour holds for the local player, and leaves them unchanged
 * otherwise. Because the mixin is @Pseudo, it is skipped when the target class is not loaded.
 */
package com.zalmenex.luffy.mixin;

import com.zalmenex.luffy.VoyageGears;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.youpiece.skillz.client.SkillzClientMod", remap = false)
public abstract class CampaignGearFourKeys {

    /**
     * One handler serves both named methods, so each must take exactly (int, int) for the
     * handler's parameters to line up with the returnable callback.
     */
    @Inject(method = {"isStartTechniqueKey", "isChangeTechniqueKey"}, at = @At("HEAD"), cancellable = true)
    private static void leaveKeyboardToCampaign(int keyCode, int scanCode, CallbackInfoReturnable<Boolean> callback) {
        if (VoyageGears.usesCampaignGearFour(Minecraft.m_91087_().f_91074_)) {
            callback.setReturnValue(false);
        }
    }

    @Inject(method = {"isStartTechniqueMouse", "isChangeTechniqueMouse"}, at = @At("HEAD"), cancellable = true)
    private static void leaveMouseToCampaign(int button, CallbackInfoReturnable<Boolean> callback) {
        if (VoyageGears.usesCampaignGearFour(Minecraft.m_91087_().f_91074_)) {
            callback.setReturnValue(false);
        }
    }
}
