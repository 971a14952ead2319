/*
 * Lets worlds saved with old hakminepiece entries load by remapping five missing items and the
 * garp3 entity type when MissingMappingsEvent fires. Each replacement is looked up in the live
 * registry by its full id.
 */
package com.zalmenex.luffy;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.MissingMappingsEvent;

@Mod.EventBusSubscriber(modid = VoyageCompat.ID)
public final class VoyageLegacyMappings {
    /**
     * Keys are the bare path of the missing hakminepiece id. Values are full namespace:path ids,
     * and some of them are in another namespace.
     */
    private static final Map<String, String> ITEMS = Map.of(
            "garp3_spawn_egg", "minepiece:monkey_d_garp_2_spawn_egg",
            "clothes_gaban_helmet", "hakminepiece:clothes_gaban_2_helmet",
            "clothes_gaban_chestplate", "hakminepiece:clothes_gaban_2_chestplate",
            "clothes_gaban_leggings", "hakminepiece:clothes_gaban_2_leggings",
            "clothes_gaban_boots", "hakminepiece:clothes_gaban_2_boots");

    private VoyageLegacyMappings() {
    }

    @SubscribeEvent
    public static void remap(MissingMappingsEvent event) {
        for (MissingMappingsEvent.Mapping<Item> mapping : event.getMappings(ForgeRegistries.Keys.ITEMS, "hakminepiece")) {
            // Entries not in the table, or whose replacement isn't registered, are left
            // unremapped.
            String replacement = ITEMS.get(mapping.getKey().m_135815_());
            if (replacement == null) {
                continue;
            }
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(replacement));
            if (item != null) {
                mapping.remap(item);
            }
        }
        for (MissingMappingsEvent.Mapping<EntityType<?>> mapping : event.getMappings(ForgeRegistries.Keys.ENTITY_TYPES, "hakminepiece")) {
            // Only garp3 is remapped. It goes to monkey_d_garp_2, the same type that the garp3
            // spawn egg entry now points to.
            if (!mapping.getKey().m_135815_().equals("garp3")) {
                continue;
            }
            EntityType<?> garp = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135820_("minepiece:monkey_d_garp_2"));
            if (garp != null) {
                mapping.remap(garp);
            }
        }
    }
}
