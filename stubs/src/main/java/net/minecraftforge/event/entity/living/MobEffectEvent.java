// Stand-in for Forge's MobEffectEvent.Applicable: its result decides whether the effect is added.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class MobEffectEvent extends Event {
    public static class Applicable extends MobEffectEvent {
        private final Entity entity;
        private final MobEffectInstance effect;

        public Applicable(Entity entity, MobEffectInstance effect) {
            this.entity = entity;
            this.effect = effect;
        }

        /**
         * Typed Entity here, where Forge's MobEffectEvent returns LivingEntity.
         */
        public Entity getEntity() {
            return entity;
        }

        public MobEffectInstance getEffectInstance() {
            return effect;
        }
    }
}
