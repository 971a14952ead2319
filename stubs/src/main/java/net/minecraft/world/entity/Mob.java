// Stand-in for Minecraft's Mob: persistence, attack target and navigation as plain state.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends Entity {
    private final PathNavigation navigation = new PathNavigation();
    public boolean persistenceRequired;
    public Entity target;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    /**
     * No LivingChangeTargetEvent is posted, unlike Forge's Mob.
     */
    public void m_6710_(Entity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}
