// Stand-in for demoniclegends' Gear 5 scene player: plays a slot's scene.
package com.abdul.demoniclegends.combat19538;

import net.minecraft.server.level.ServerPlayer;

public final class Gear5Player19538 {
    public static boolean cast(ServerPlayer player, int slot) {
        player.getPersistentData().m_128405_("dl_scene", slot);
        return true;
    }
}
