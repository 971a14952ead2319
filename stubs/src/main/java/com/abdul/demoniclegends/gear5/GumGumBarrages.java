// Stand-in for demoniclegends' Gear 5 barrages: selected for a Gum-Gum fruit holder, cast for 50 energy.
package com.abdul.demoniclegends.gear5;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class GumGumBarrages {
    private static final String[] BARRAGES = {"Dawn Whip", "Dawn Gatling", "Bajrang Gun"};
    private static final int COST = 50;

    private static MinepieceModVariables.PlayerVariables variables(ServerPlayer player) {
        return player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
    }

    public static void select(ServerPlayer player, ItemStack fruit, int slot) {
        MinepieceModVariables.PlayerVariables variables = variables(player);
        if (variables == null || !fruit.m_150930_(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get())) return;
        int index = Math.floorMod(slot - 1, BARRAGES.length);
        variables.PlayerSelectNumber = index + 1;
        variables.PlayerSelectName = BARRAGES[index];
        variables.syncPlayerVariables(player);
    }

    public static boolean cast(ServerPlayer player) {
        MinepieceModVariables.PlayerVariables variables = variables(player);
        if (variables == null || variables.PlayerEnergy < COST) return false;
        variables.PlayerEnergy -= COST;
        player.getPersistentData().m_128359_("dl_cast", variables.PlayerSelectName);
        variables.syncPlayerVariables(player);
        return true;
    }
}
