// Stand-in for minepiece's start technique key message: type 0 is a press, 1 a release.
package net.mcreator.minepiece.network;

import net.mcreator.minepiece.procedures.KeyStartTechniqueOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.KeyStartTechniqueOnKeyReleasedProcedure;
import net.minecraft.world.entity.player.Player;

public class KeyStartTechniqueMessage {
    public static void pressAction(Player entity, int type, int pressedms) {
        if (type == 0) KeyStartTechniqueOnKeyPressedProcedure.execute(entity);
        if (type == 1) KeyStartTechniqueOnKeyReleasedProcedure.execute(entity);
    }
}
