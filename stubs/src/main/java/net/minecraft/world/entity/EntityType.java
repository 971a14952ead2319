// Stand-in for Minecraft's EntityType: its mob category and how to create one.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, MobCategory.MISC);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;

    public EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    public MobCategory m_20674_() {
        return category;
    }

    /** A new entity, or null for a type that can't be created. */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }
}
