// Stand-in for minepiece's technique change: moves to the next Gum-Gum technique unless
// noChangeTechnique is set, and names the selected one.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeyChangeTechniqueOnKeyPressedProcedure {
    private static final String[] TECHNIQUES = {"Gum-Gum Pistol", "Gum-Gum Gatling", "Gum-Gum Bazooka"};

    public static void execute(LevelAccessor world, Entity entity) {
        MinepieceModVariables.PlayerVariables variables =
                entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
        if (variables == null) return;
        int slot = (int) variables.PlayerSelectNumber + (variables.noChangeTechnique ? 0 : 1);
        if (slot < 1 || slot > TECHNIQUES.length) slot = 1;
        variables.PlayerSelectNumber = slot;
        variables.PlayerSelectName = TECHNIQUES[slot - 1];
        variables.syncPlayerVariables(entity);
    }
}
