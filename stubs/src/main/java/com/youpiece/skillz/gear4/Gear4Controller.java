// Stand-in for Skillz's Gear 4: a transform saves the worn armor, marks the form active and puts on
// the form's youpieceskillz items; each tick of the form counts its ticks.
package com.youpiece.skillz.gear4;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class Gear4Controller {
    static final Item HELMET = item("invisible_helmet");
    static final Item BOUNCEMAN = item("gear4_bounceman_chestplate");
    static final Item SNAKEMAN = item("gear4_snakeman_chestplate");
    static final Item LEGGINGS = item("invisible_leggings");
    static final Item BOOTS = item("invisible_boots");

    private static Item item(String path) {
        return ForgeRegistries.ITEMS.register("youpieceskillz:" + path, new Item());
    }

    public static void transformToGear4(ServerPlayer player) {
        transform(player, "bounceman", BOUNCEMAN);
    }

    public static void transformToSnakeman(ServerPlayer player) {
        transform(player, "snakeman", SNAKEMAN);
    }

    private static void transform(ServerPlayer player, String form, Item chest) {
        CompoundTag data = player.getPersistentData();
        if (!data.m_128471_("youpiece_gear4_active")) {
            save(player, data, EquipmentSlot.HEAD, "helmet");
            save(player, data, EquipmentSlot.CHEST, "chest");
            save(player, data, EquipmentSlot.LEGS, "leggings");
            save(player, data, EquipmentSlot.FEET, "boots");
        }
        data.m_128379_("youpiece_gear4_active", true);
        data.m_128359_("youpiece_gear4_form", form);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(HELMET));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(chest));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(LEGGINGS));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(BOOTS));
    }

    private static void save(ServerPlayer player, CompoundTag data, EquipmentSlot slot, String name) {
        data.m_128365_("youpiece_g4_saved_" + name, player.m_6844_(slot).m_41739_(new CompoundTag()));
    }

    public static void tickGear4(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        if (data.m_128471_("youpiece_gear4_active")) data.m_128405_("youpiece_gear4_ticks", data.m_128451_("youpiece_gear4_ticks") + 1);
    }
}
