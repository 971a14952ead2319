// Stand-in for Void Century's mob transformation: replaces a mob with a new one of another type.
package net.mcreator.voidcentury.o;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;

public final class tbo {
    /** The new mob, or null when the type makes none. */
    public static Mob xkdi(Mob source, EntityType<?> target, boolean keepEquipment) {
        Entity created = target.m_20615_(source.m_9236_());
        if (!(created instanceof Mob mob)) return null;
        if (keepEquipment) {
            for (EquipmentSlot slot : EquipmentSlot.values()) mob.m_8061_(slot, source.m_6844_(slot));
        }
        source.alive = false;
        return mob;
    }
}
