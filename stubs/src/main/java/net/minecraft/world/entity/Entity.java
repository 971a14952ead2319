// Stand-in for Minecraft's Entity, with the LivingEntity members the mods call: plain state.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public class Entity {
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    public Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.f_22276_);
    public final UUID uuid = UUID.randomUUID();
    public final EntityType<?> type;
    public final Level level;
    public String name;
    public int f_19797_;
    public float health = 20;
    public boolean alive = true;
    public boolean passenger;
    public boolean onGround = true;
    public boolean sneaking;
    public boolean usingItem;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getCapability(Capability<T> capability) {
        // An Optional here, not Forge's LazyOptional; a capability not put in the map gives an
        // empty one.
        return Optional.ofNullable((T) capabilities.get(capability));
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        // No cap on the count, where the real entity refuses tags past 1024.
        return tags.add(tag);
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public String m_6302_() {
        return name == null ? m_20149_() : name;
    }

    public boolean m_6084_() {
        return alive && health > 0;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_20159_() {
        return passenger;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public boolean m_6117_() {
        return usingItem;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** Adds the effect unless a listener of MobEffectEvent.Applicable denies it. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) return false;
        // An existing instance is replaced outright; the real entity merges amplifier and duration
        // and posts MobEffectEvent.Added.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        // No MobEffectEvent.Remove is posted, unlike Forge's entity.
        return effects.remove(effect) != null;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        // Only max health exists here; every other attribute gives null.
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    public float m_21233_() {
        return (float) maxHealth.m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    /** Dies unless a LivingDeathEvent listener cancels it. */
    public void m_6667_(DamageSource source) {
        // Otherwise only alive is cleared, with no drops or other death handling of the real
        // method.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) alive = false;
    }
}
