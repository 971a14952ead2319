// Stand-in for minepiece's change technique key message: type 0 is a press.
package net.mcreator.minepiece.network;

import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.minecraft.world.entity.player.Player;

public class KeyChangeTechniqueMessage {
    public static void pressAction(Player entity, int type, int pressedms) {
        if (type == 0) KeyChangeTechniqueOnKeyPressedProcedure.execute(entity.m_9236_(), entity);
    }
}
