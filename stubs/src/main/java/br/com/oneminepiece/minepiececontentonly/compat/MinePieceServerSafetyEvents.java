// Stand-in for MinePiece Content Only's safety events: turning a player's battle mode off.
package br.com.oneminepiece.minepiececontentonly.compat;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.player.Player;

public class MinePieceServerSafetyEvents {
    public void disableBattleMode(Player player, boolean sendUpdate) {
        MinepieceModVariables.PlayerVariables variables =
                player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        if (variables == null) return;
        variables.PlayerBattleMode = false;
        if (sendUpdate) variables.syncPlayerVariables(player);
    }
}
