// Stand-in for demoniclegends' Gear 5 scene player: plays a slot's scene unless one is playing.
package com.abdul.demoniclegends.combat19538;

import net.minecraft.server.level.ServerPlayer;

public final class Gear5Player19538 {
    public static boolean cast(ServerPlayer player, int slot) {
        var data = player.getPersistentData();
        if (data.m_128451_("dl_scene_end") > player.f_8924_.m_129921_()) return false;
        data.m_128405_("dl_scene", slot);
        data.m_128405_("dl_scene_end", player.f_8924_.m_129921_() + Gear5Scene19538.length(slot));
        return true;
    }
}
