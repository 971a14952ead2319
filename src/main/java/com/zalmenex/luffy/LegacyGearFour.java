/*
 * Puts back armor that was saved in a player's persistent data while a Gear 4 form replaced it,
 * then clears that form's leftover flags. restoreArmor decides whether any work is needed and then
 * calls restoreSlot once for each of the four slots. restoreSlot reads the stored stack under the
 * prefixed key. isTemporaryArmor tells the form's placeholder items (youpieceskillz namespace)
 * apart from real armor.
 */
package com.zalmenex.luffy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

final class LegacyGearFour {
    private static final String ACTIVE = "youpiece_gear4_active";
    private static final String SAVED_PREFIX = "youpiece_g4_saved_";

    private LegacyGearFour() {}

    static void restoreArmor(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        // The chestplate test covers players whose active flag is already gone but who still wear
        // a form chestplate; without it that chestplate would never be swapped back.
        if (!tag.m_128471_(ACTIVE)
                && !isTemporaryArmor(
                        chest,
                        "gear4_bounceman_chestplate",
                        "gear4_snakeman_chestplate"))
            return;

        restoreSlot(player, EquipmentSlot.HEAD, "helmet", "invisible_helmet");
        restoreSlot(player, EquipmentSlot.CHEST, "chest",
                "gear4_bounceman_chestplate", "gear4_snakeman_chestplate");
        restoreSlot(player, EquipmentSlot.LEGS, "leggings", "invisible_leggings");
        restoreSlot(player, EquipmentSlot.FEET, "boots", "invisible_boots");

        // Cleared only after all four slots are handled; once this flag is gone and the chest
        // holds real armor, later calls return early.
        tag.m_128473_(ACTIVE);
        tag.m_128473_("youpiece_gear4_form");
        tag.m_128473_("youpiece_gear4_flying");
        tag.m_128473_("youpiece_g4_flight_stamina");
        tag.m_128473_("youpiece_prev_gear_amp");
        tag.m_128473_("youpiece_skillz_target_slot");
        tag.m_128473_("youpiece_saved_fighting_style");
    }

    private static void restoreSlot(
            ServerPlayer player,
            EquipmentSlot equipmentSlot,
            String savedSlot,
            String... temporaryItems) {
        CompoundTag tag = player.getPersistentData();
        String savedKey = SAVED_PREFIX + savedSlot;
        // Type 10 is the NBT compound type; a missing key or a value of any other type gives the
        // empty stack.
        ItemStack saved = tag.m_128425_(savedKey, 10)
                ? ItemStack.m_41712_(tag.m_128469_(savedKey))
                : ItemStack.f_41583_;

        ItemStack equipped = player.m_6844_(equipmentSlot);
        // An empty or temporary item is overwritten by the saved stack, even an empty one. A real
        // item put on in the meantime stays, and the saved stack goes to the inventory instead.
        if (equipped.m_41619_() || isTemporaryArmor(equipped, temporaryItems)) {
            player.m_8061_(equipmentSlot, saved);
        } else if (!saved.m_41619_()) {
            player.m_150109_().m_150079_(saved);
        }
        // The key is removed on every path, so each slot is restored at most once.
        tag.m_128473_(savedKey);
    }

    private static boolean isTemporaryArmor(ItemStack stack, String... paths) {
        if (stack.m_41619_()) return false;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null || !key.m_135827_().equals("youpieceskillz")) return false;
        for (String path : paths) {
            if (key.m_135815_().equals(path)) return true;
        }
        return false;
    }
}
