// Stand-in for demoniclegends' Gear 5 barrages: selected for a Gum-Gum fruit holder, cast for 50 energy.
package com.abdul.demoniclegends.gear5;

import com.abdul.demoniclegends.gear419529.Gear4Moves19529;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class GumGumBarrages {
    private static final String[] BARRAGES = {"Dawn Whip", "Dawn Gatling", "Bajrang Gun"};
    private static final int COST = 50;

    public static void select(ServerPlayer player, ItemStack fruit, int slot) {
        if (fruit.m_150930_(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get())) Gear4Moves19529.select(player, BARRAGES, slot);
    }

    public static boolean cast(ServerPlayer player) {
        MinepieceModVariables.PlayerVariables variables =
                player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        if (variables == null || variables.PlayerEnergy < COST) return false;
        variables.PlayerEnergy -= COST;
        player.getPersistentData().m_128359_("dl_cast", variables.PlayerSelectName);
        variables.syncPlayerVariables(player);
        return true;
    }
}
