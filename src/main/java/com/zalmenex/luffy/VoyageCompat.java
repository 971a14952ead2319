/*
 * Declares the mod and a network channel that carries two client-to-server packets. The
 * constructor registers Input as id 0, encoded as an enum, and Movement as id 1, encoded as a
 * single byte. Both handlers run on the server main thread. They do nothing when no sending player
 * is present, and otherwise forward to VoyageGears.input or VoyageMovement.input.
 */
package com.zalmenex.luffy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(VoyageCompat.ID)
public final class VoyageCompat {
    public static final String ID = "luffy_voyage_compat";
    /**
     * Client and server must report exactly this string; if the values differ, the channel is
     * refused.
     */
    private static final String PROTOCOL = "2";

    static final SimpleChannel CONTROLS = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ID, "controls"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    enum Input { SELECT, TRANSFORM, CAST, RELEASE }

    record Movement(int keys) {}

    public VoyageCompat() {
        CONTROLS.messageBuilder(Input.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder((message, buffer) -> buffer.m_130068_(message))
                .decoder(buffer -> buffer.m_130066_(Input.class))
                .consumerMainThread((message, context) -> {
                    ServerPlayer player = context.get().getSender();
                    if (player != null) VoyageGears.input(player, message);
                })
                .add();
        // Only the low eight bits of keys arrive: writeByte drops the higher bits and
        // readUnsignedByte gives 0 to 255, so 256 is received as 0.
        CONTROLS.messageBuilder(Movement.class, 1, NetworkDirection.PLAY_TO_SERVER)
                .encoder((message, buffer) -> buffer.writeByte(message.keys()))
                .decoder(buffer -> new Movement(buffer.readUnsignedByte()))
                .consumerMainThread((message, context) -> {
                    ServerPlayer player = context.get().getSender();
                    if (player != null) VoyageMovement.input(player, message.keys());
                })
                .add();
    }
}
