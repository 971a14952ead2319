// Stand-in for mineminenomi's request to open the crew menu: a crew member is sent the crew screen.
package xyz.pixelatedw.mineminenomi.packets.client.ui;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.ui.SOpenCrewScreenPacket;

public class COpenCrewScreenPacket {
    public static void handle(COpenCrewScreenPacket message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player != null && FactionsWorldData.get().getCrewWithMember(player.m_20148_()) != null) {
                ModNetwork.sendTo(new SOpenCrewScreenPacket(), player);
            }
        });
    }
}
