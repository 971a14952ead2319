// Stand-in for Minecraft's client: its player, open screen, window focus, options and connection.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    /** The open screen, null when none is open. */
    public Object f_91080_;
    public final Options f_91066_ = new Options();
    public ClientPacketListener connection;
    public boolean focused = true;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public boolean m_91302_() {
        return focused;
    }
}
