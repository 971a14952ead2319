/*
 * Changes the target's begin method in two ways. Every 1200 constant (20L * 60L) becomes 20, and
 * the message argument of its m_5661_ calls on a ServerPlayer becomes a fixed "Gear 5 awakened."
 * text.
 */
package com.zalmenex.luffy.mixin;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(
        targets = "com.abdul.demoniclegends.update19867.Nika127",
        remap = false
)
public abstract class NikaIntro {

    /**
     * With no ordinal given, each matching constant in begin is replaced, and the original value
     * passed in is discarded.
     */
    @ModifyConstant(
            method = "begin",
            constant = @Constant(longValue = 20L * 60L),
            remap = false
    )
    private static long shortPlayerIntro(long ignored) {
        return 20L;
    }

    /**
     * This applies to every matching call in begin, so all of those messages show the same text,
     * while the boolean argument is left as it was.
     */
    @ModifyArg(
            method = "begin",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerPlayer;m_5661_(Lnet/minecraft/network/chat/Component;Z)V",
                    remap = false
            ),
            index = 0,
            remap = false
    )
    private static Component updateHint(Component original) {
        return Component.m_237113_("Gear 5 awakened.");
    }
}
