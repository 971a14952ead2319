// Stand-in for minepiece's swing procedure: a swing in battle mode is a basic attack, counted on the entity.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class WhenEntitySwingHandProcedure {
    public static void execute(Event event, LevelAccessor world, Entity entity) {
        if (OverlayBattleModeProcedure.execute(entity)) {
            entity.getPersistentData().m_128405_("BasicAttacks", entity.getPersistentData().m_128451_("BasicAttacks") + 1);
        }
    }
}
