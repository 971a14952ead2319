// Stand-in for demoniclegends' Gear 5 intro: lasts 20L * 60L ticks and tells the player.
package com.abdul.demoniclegends.update19867;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class Nika127 {
    public static void begin(ServerPlayer player) {
        long length = 20L * 60L;
        player.getPersistentData().m_128405_("dl_nika_intro_end", (int) (player.f_8924_.m_129921_() + length));
        player.m_5661_(Component.m_237113_("The drums of liberation echo."), true);
    }
}
