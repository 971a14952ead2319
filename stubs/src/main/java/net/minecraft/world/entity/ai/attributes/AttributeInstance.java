// Stand-in for Minecraft's AttributeInstance: the default value plus additive modifiers by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22125_(AttributeModifier modifier) {
        // A repeated id replaces the old modifier, where the real instance throws
        // IllegalArgumentException.
        modifiers.put(modifier.id, modifier);
    }

    public double m_22135_() {
        return attribute.defaultValue() + modifiers.values().stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }
}
