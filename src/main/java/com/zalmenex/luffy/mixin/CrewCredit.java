/*
 * Awards the "crew_captain" credit through VoyageGears.credit once the crew-creation packet
 * handler has called Crew.create. The injection sits just after that call, so a path that returns
 * before creating the crew never gives the credit.
 */
package com.zalmenex.luffy.mixin;

import com.zalmenex.luffy.VoyageGears;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.packets.client.crew.CCreateCrewPacket;

@Mixin(targets = "xyz.pixelatedw.mineminenomi.packets.client.crew.CCreateCrewPacket", remap = false)
public abstract class CrewCredit {
    @Inject(method = "lambda$handle$0", at = @At(value = "INVOKE", target = "Lxyz/pixelatedw/mineminenomi/api/crew/Crew;create(Lnet/minecraft/world/level/Level;)V", shift = At.Shift.AFTER, remap = false), remap = false)
    private static void creditNewCaptain(Supplier<NetworkEvent.Context> context, CCreateCrewPacket packet, CallbackInfo callback) {
        ServerPlayer player = context.get().getSender();
        // The credit goes only to the packet's sender, and nothing is awarded when the context has
        // none.
        if (player != null) VoyageGears.credit(player, "crew_captain");
    }
}
