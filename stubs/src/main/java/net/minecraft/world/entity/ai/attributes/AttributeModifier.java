// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public enum Operation { ADDITION }

    final UUID id;
    private final double amount;

    /**
     * Name and operation are ignored; every modifier is added.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
    }

    public double m_22218_() {
        return amount;
    }
}
