/*
 * Takes over the open-crew-screen request for players outside any crew. Pirates are sent the
 * create-crew screen packet, and everyone else gets a status message asking them to pick Pirate.
 */
package com.zalmenex.luffy.mixin;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ui.SOpenCreateCrewScreenPacket;

@Mixin(targets = "xyz.pixelatedw.mineminenomi.packets.client.ui.COpenCrewScreenPacket", remap = false)
public abstract class CrewMenu {

    @Inject(method = "lambda$handle$0", at = @At("HEAD"), cancellable = true, remap = false)
    private static void openForNewCaptain(Supplier<NetworkEvent.Context> context, CallbackInfo callback) {
        ServerPlayer player = context.get().getSender();
        // With no sender, the original handler is skipped as well, so nothing opens.
        if (player == null) {
            callback.cancel();
            return;
        }

        FactionsWorldData factions = FactionsWorldData.get();
        // Returning without cancelling hands these cases, crew members and missing faction data,
        // to the original handler.
        if (factions == null || factions.getCrewWithMember(player.m_20148_()) != null) return;

        IEntityStats stats = EntityStatsCapability.get(player).orElse(null);
        if (stats != null && stats.isPirate()) ModNetwork.sendTo(new SOpenCreateCrewScreenPacket(), player);
        else player.m_5661_(Component.m_237113_("Choose Pirate in character setup to create a crew."), true);
        // Both the pirate and the non-pirate branch reach this cancel, so the original handler
        // never runs for a player outside a crew.
        callback.cancel();
    }
}
