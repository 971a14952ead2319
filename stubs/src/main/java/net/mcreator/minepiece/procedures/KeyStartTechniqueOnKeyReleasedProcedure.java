// Stand-in for minepiece's technique release: the running skill ends and the Z key is let go.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class KeyStartTechniqueOnKeyReleasedProcedure {
    public static void execute(Entity entity) {
        entity.getPersistentData().m_128347_("skill", 0);
        entity.getPersistentData().m_128379_("PRESS_Z", false);
    }
}
