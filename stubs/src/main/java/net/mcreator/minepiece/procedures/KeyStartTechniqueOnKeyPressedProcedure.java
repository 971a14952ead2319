// Stand-in for minepiece's technique start: the selected technique becomes the running skill.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;

public class KeyStartTechniqueOnKeyPressedProcedure {
    public static void execute(Entity entity) {
        MinepieceModVariables.PlayerVariables variables =
                entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        if (variables != null) entity.getPersistentData().m_128347_("skill", variables.PlayerSelectNumber);
    }
}
