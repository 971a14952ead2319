// Stand-in for Forge's ForgeRegistries: items and entity types; a registry is its own key here.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

    public static final class Keys {
        public static final ForgeRegistry<Item> ITEMS = ForgeRegistries.ITEMS;
        public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistries.ENTITY_TYPES;
    }
}
