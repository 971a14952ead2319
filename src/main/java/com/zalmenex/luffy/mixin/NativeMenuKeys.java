/*
 * Cancels m_7249_ on each of the twelve listed anonymous key mapping classes whenever
 * Minecraft.m_91087_().m_91403_() returns null, and lets it run otherwise. Only the classes named
 * $1 through $12 are covered, so any further mapping class keeps its original behaviour.
 */
package com.zalmenex.luffy.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
        targets = {
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$1",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$2",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$3",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$4",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$5",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$6",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$7",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$8",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$9",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$10",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$11",
                "net.mcreator.minepiece.init.MinepieceModKeyMappings$12"
        },
        remap = false
)
public abstract class NativeMenuKeys {

    // The (Z)V descriptor pins the target to the overload taking one boolean. The handler receives
    // that boolean only to match the signature and does not use it.
    @Inject(method = "m_7249_(Z)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void skipDisconnectedInput(boolean dispatch, CallbackInfo callback) {
        if (Minecraft.m_91087_().m_91403_() == null) {
            callback.cancel();
        }
    }
}
