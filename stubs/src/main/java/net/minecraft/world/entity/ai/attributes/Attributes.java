// Stand-in for Minecraft's Attributes: max health.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute(20);
}
