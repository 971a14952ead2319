/*
 * After the target's xkdi returns a new mob, copies each tag starting with voyage_boss_ or
 * voyage_owner_ from the source mob onto it, so those markers carry over. No other tags are
 * copied.
 */
package com.zalmenex.luffy.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.mcreator.voidcentury.o.tbo", remap = false)
public abstract class TransformationTags {

    @Inject(
            method = "xkdi(Lnet/minecraft/world/entity/Mob;Lnet/minecraft/world/entity/EntityType;Z)Lnet/minecraft/world/entity/Mob;",
            at = @At("RETURN"),
            remap = false
    )
    private static void preserveEncounter(Mob source, EntityType<?> target, boolean keepEquipment, CallbackInfoReturnable<Mob> callback) {
        Mob transformed = callback.getReturnValue();

        // The RETURN injection fires on every return path, including any that yields null, so the
        // loop below needs a mob to write to.
        if (transformed == null) return;

        for (String tag : source.m_19880_()) {
            if (!tag.startsWith("voyage_boss_") && !tag.startsWith("voyage_owner_")) {
                continue;
            }

            transformed.m_20049_(tag);
        }
    }
}
