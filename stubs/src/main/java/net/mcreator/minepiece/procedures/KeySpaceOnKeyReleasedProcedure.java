// Stand-in for minepiece's space released procedure.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class KeySpaceOnKeyReleasedProcedure {
    public static void execute(Entity entity) {
        entity.getPersistentData().m_128379_("PRESS_SPACE", false);
    }
}
