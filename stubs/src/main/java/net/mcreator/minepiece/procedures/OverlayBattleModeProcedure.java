// Stand-in for minepiece's battle mode check: the entity's battle mode, off without player variables.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;

public class OverlayBattleModeProcedure {
    public static boolean execute(Entity entity) {
        return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY)
                .map(variables -> variables.PlayerBattleMode).orElse(false);
    }
}
