// Stand-in for mineminenomi's create-crew request: a player outside any crew becomes captain of a new one.
package xyz.pixelatedw.mineminenomi.packets.client.crew;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;

public class CCreateCrewPacket {
    private final String name;

    public CCreateCrewPacket(String name) {
        this.name = name;
    }

    public static void handle(CCreateCrewPacket message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player == null || FactionsWorldData.get().getCrewWithMember(player.m_20148_()) != null) return;
            new Crew(message.name, player).create(player.m_9236_());
        });
    }
}
