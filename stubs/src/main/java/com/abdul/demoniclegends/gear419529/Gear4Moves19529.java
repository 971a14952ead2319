// Stand-in for demoniclegends' form order and Gear 4 techniques. Stages: 0 base, 2, 3, 41 Bounceman,
// 43 Snakeman, 5.
package com.abdul.demoniclegends.gear419529;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.server.level.ServerPlayer;

public final class Gear4Moves19529 {
    static final String[] BOUNCEMAN = {"Kong Gun", "Kong Organ", "Leo Bazooka"};
    static final String[] SNAKEMAN = {"Jet Culverin", "King Cobra", "Python"};

    /** Selects a slot's technique, wrapping around the list. */
    public static void select(ServerPlayer player, String[] techniques, int slot) {
        MinepieceModVariables.PlayerVariables variables =
                player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        if (variables == null) return;
        int index = Math.floorMod(slot - 1, techniques.length);
        variables.PlayerSelectNumber = index + 1;
        variables.PlayerSelectName = techniques[index];
        variables.syncPlayerVariables(player);
    }

    public static int nextStage(int stage) {
        return switch (stage) {
            case 0 -> 2;
            case 2 -> 3;
            case 3 -> 41;
            case 41 -> 43;
            case 43 -> 5;
            default -> 0;
        };
    }
}
