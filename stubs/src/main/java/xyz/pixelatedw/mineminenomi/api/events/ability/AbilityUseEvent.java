// Stand-in for mineminenomi's AbilityUseEvent.
package xyz.pixelatedw.mineminenomi.api.events.ability;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;

public class AbilityUseEvent extends Event {
    public static class Pre extends AbilityUseEvent {
        private final Entity entity;
        private final Ability ability;

        public Pre(Entity entity, Ability ability) {
            this.entity = entity;
            this.ability = ability;
        }

        public Entity getEntity() {
            return entity;
        }

        public Ability getAbility() {
            return ability;
        }
    }
}
