// Stand-in for minepiece's space pressed procedure.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeySpaceOnKeyPressedProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        entity.getPersistentData().m_128379_("PRESS_SPACE", true);
    }
}
