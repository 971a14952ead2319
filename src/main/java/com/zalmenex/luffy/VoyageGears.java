/*
 * Drives Gum-Gum gear progression on the server. Every fifth tick it moves a legacy fruit into the
 * native fruit slot, restores leftover Gear 4 armor, turns on battle mode and devil abilities,
 * raises the energy floor and regenerates energy. It also returns the player to base form when
 * their gear is above what unlocked allows. unlocked reads voyage advancements and gates the gear
 * effect, transform requests and credit awards. Hostile kills grow a max-health modifier stored in
 * persistent data and copied on respawn. input runs the key packets that VoyageCompat decodes.
 */
package com.zalmenex.luffy;

import com.abdul.demoniclegends.combat19538.Gear5Player19538;
import com.abdul.demoniclegends.combat19538.Gear5Scene19538;
import com.abdul.demoniclegends.gear419529.Gear4Controller19529;
import com.abdul.demoniclegends.gear419529.Gear4Moves19529;
import com.abdul.demoniclegends.gear5.GumGumBarrages;

import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.network.MinepieceModVariables.PlayerVariables;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.KeyStartTechniqueOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.KeyStartTechniqueOnKeyReleasedProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

@Mod.EventBusSubscriber(modid = VoyageCompat.ID)
public final class VoyageGears {
    private static final ResourceLocation LEGACY_GUM = new ResourceLocation("mineminenomi", "gomu_gomu_no_mi");
    /**
     * A fixed id lets syncGrowthHealth find and replace its own modifier instead of adding another
     * one on each call.
     */
    private static final UUID GROWTH_HEALTH = UUID.fromString("7bd59657-4e38-4ef1-9897-12c93083f72a");
    private static final String GROWTH_HEARTS = "LuffyVoyageBonusHearts";
    private static final String GROWTH_KILLS = "LuffyVoyageHostileKills";
    private static final int HOSTILE_KILLS_PER_HEART = 20;
    private static final int MAX_GROWTH_HEARTS = 20;
    /**
     * CREDIT and LOCKED are both indexed by gear number 2 to 5; the first two entries are never
     * read.
     */
    private static final String[] CREDIT = {"", "", "gear_two", "gear_three", "gear_four", "gear_five"};
    private static final String[] LOCKED = {"", "", "Sail to Skypiea in the Days 31-40 quest chapter.",
            "Use Gear 2 and defeat Enel first.", "Use Gear 3 and defeat Pacifista first.",
            "Use Gear 4 and claim Awaken the Gum-Gum Fruit after Akainu."};

    private VoyageGears() {
    }

    private static PlayerVariables vars(ServerPlayer player) {
        return player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
    }

    /**
     * Compares only the item type of the stored fruit stack; null variables count as holding no
     * fruit.
     */
    private static boolean hasNativeGum(PlayerVariables variables) {
        return variables != null
                && variables.PlayerDevilFruit.m_150930_(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
    }

    public static boolean hasGum(ServerPlayer player) {
        return hasNativeGum(vars(player));
    }

    /**
     * True when the gear effect's amplifier is 3, which is level 4 under the amplifier-plus-one
     * rule in guardNativeForm, and the player holds the native fruit.
     */
    public static boolean usesCampaignGearFour(Player player) {
        if (player == null) return false;
        MobEffectInstance gear = player.m_21124_(MinepieceModMobEffects.GEAR.get());
        return gear != null
                && gear.m_19564_() == 3
                && hasNativeGum(player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null));
    }

    /**
     * Checks whether the other mod's devil fruit capability records gomu_gomu_no_mi; false when
     * there is no capability or no fruit.
     */
    private static boolean legacyGum(ServerPlayer player) {
        return DevilFruitCapability.get(player)
                .map(fruit -> fruit.getDevilFruit().filter(LEGACY_GUM::equals).isPresent())
                .orElse(false);
    }

    /**
     * Looks up voyage:id; an advancement that does not exist counts as not done.
     */
    public static boolean done(ServerPlayer player, String id) {
        var advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("voyage", id));
        return advancement != null && player.m_8960_().m_135996_(advancement).m_8193_();
    }

    public static void credit(ServerPlayer player, String id) {
        var advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("voyage", id));
        // Awards the criterion named earned only while the advancement is incomplete, so the
        // repeated tick calls change nothing once it is granted.
        if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
            player.m_8960_().m_135988_(advancement, "earned");
        }
    }

    /**
     * Each gear needs every earlier step. For example, route_sky and gear_two done with won_enel
     * missing returns 2, keeping Gear 3 locked. Gear 5 needs both gear_four and spark_ready.
     */
    public static int unlocked(ServerPlayer player) {
        if (!done(player, "route_sky")) return 1;
        if (!done(player, "gear_two") || !done(player, "won_enel")) return 2;
        if (!done(player, "gear_three") || !done(player, "won_pacifista")) return 3;
        return done(player, "gear_four") && done(player, "spark_ready") ? 5 : 4;
    }

    // Stages 41 and 43 are Gear 4 forms.
    private static int gear(int stage) {
        // Any other stage passes through unchanged, so stage 5 stays 5.
        return stage == 41 || stage == 43 ? 4 : stage;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Handles only the END phase of server players that pass m_6084_, and only when the tick
        // count is a multiple of 5, which spaces out the advancement lookups and syncs.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player) || !player.m_6084_() || player.f_19797_ % 5 != 0) return;
        // Every 100 ticks, reapplies the health modifier so it matches the stored hearts even
        // without a kill or respawn event.
        if (player.f_19797_ % 100 == 0) syncGrowthHealth(player);
        PlayerVariables variables = vars(player);
        if (variables == null) return;
        boolean sync = false;
        // Gives the native fruit item only when the native slot is empty, so a different fruit
        // already there is never replaced.
        if (variables.PlayerDevilFruit.m_41619_() && legacyGum(player)) {
            variables.PlayerDevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
            sync = true;
        }
        if (!hasNativeGum(variables)) return;
        // Runs every cycle; it returns at once unless Gear 4 state or a temporary chestplate is
        // still present.
        LegacyGearFour.restoreArmor(player);
        if (!variables.PlayerBattleMode) {
            variables.PlayerBattleMode = true;
            sync = true;
        }
        if (!variables.UseDevilAbilities) {
            variables.UseDevilAbilities = true;
            variables.PlayerSkill1 = 0d;
            variables.PlayerSelectNumber = 1d;
            sync = true;
        }
        credit(player, "fruit_eaten");
        int unlocked = unlocked(player);
        // Energy floor: 1650 once Gear 5 is unlocked, 950 at Gear 4, none before. A higher
        // existing maximum is left as it is.
        double minEnergy = unlocked >= 5 ? 1650 : unlocked >= 4 ? 950 : 0;
        if (variables.PlayerEnergyMAX < minEnergy) {
            variables.PlayerEnergyMAX = minEnergy;
            sync = true;
        }
        // Regenerate energy while no skill is running once Gear 4 is unlocked.
        if (unlocked >= 4
                && player.getPersistentData().m_128459_("skill") == 0d
                && variables.PlayerEnergy < variables.PlayerEnergyMAX) {
            // 24 per run at one run every five ticks adds up to 96 per second at the standard 20
            // ticks per second, never above the maximum.
            variables.PlayerEnergy = Math.min(variables.PlayerEnergyMAX, variables.PlayerEnergy + 24);
            sync = true;
        }
        // A single sync covers every change above, and it happens before any form reset below.
        if (sync) variables.syncPlayerVariables(player);
        int current = gear(Gear4Controller19529.stage(player));
        // A stage above the unlocked gear is sent back to base, for example Gear 4 form while
        // unlocked is 3; otherwise the advancement for gears 2 to 5 is credited.
        if (current > unlocked) {
            Gear4Controller19529.nativeBase128(player);
        } else if (current >= 2 && current <= 5) {
            credit(player, CREDIT[current]);
        }
    }

    @SubscribeEvent
    public static void growFromHostileKills(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        var victim = event.getEntity();
        // Victims tagged voyage_boss_ always count, even players or non-monsters; every other
        // victim must be a monster that is not a player.
        boolean boss = victim.m_19880_().stream().anyMatch(tag -> tag.startsWith("voyage_boss_"));
        if (!boss && (victim instanceof Player
                || victim.m_6095_().m_20674_() != MobCategory.MONSTER)) return;
        var tags = player.getPersistentData();
        // The stored value is clamped to 0 to 20, so a value outside that range cannot push past
        // the cap.
        int before = Math.min(MAX_GROWTH_HEARTS, Math.max(0, tags.m_128451_(GROWTH_HEARTS)));
        if (before >= MAX_GROWTH_HEARTS) return;
        // A boss skips the kill counter and grants a heart at once.
        if (!boss) {
            int kills = tags.m_128451_(GROWTH_KILLS) + 1;
            tags.m_128405_(GROWTH_KILLS, kills);
            // Every 20th kill grants a heart. For example, kill 25 gives progress 5 and shows
            // 5/20, while kill 40 gives 0 and goes on to grant the heart. A hint appears only at
            // multiples of 5.
            int progress = kills % HOSTILE_KILLS_PER_HEART;
            if (progress != 0) {
                if (progress % 5 == 0) {
                    player.m_5661_(Component.m_237113_("Health Growth: " + progress + "/" + HOSTILE_KILLS_PER_HEART + " hostile defeats"), true);
                }
                return;
            }
        }
        int after = Math.min(MAX_GROWTH_HEARTS, before + 1);
        if (after == before) return;
        tags.m_128405_(GROWTH_HEARTS, after);
        syncGrowthHealth(player);
        // Runs after the modifier is updated, so the heal of 2 health per heart gained is capped
        // by the raised maximum.
        player.m_21153_(Math.min(player.m_21233_(), player.m_21223_() + (after - before) * 2f));
        player.m_5661_(Component.m_237113_(
                "Max health +" + (after - before) + " heart(s)  |  Growth " + after + "/" + MAX_GROWTH_HEARTS),
                true);
    }

    @SubscribeEvent
    public static void keepGrowthOnRespawn(PlayerEvent.Clone event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Copies growth from the old player so it survives death; zero values are not copied.
        var old = event.getOriginal().getPersistentData();
        var current = player.getPersistentData();
        int hearts = old.m_128451_(GROWTH_HEARTS);
        int kills = old.m_128451_(GROWTH_KILLS);
        if (hearts <= 0 && kills <= 0) return;
        if (hearts > 0) current.m_128405_(GROWTH_HEARTS, hearts);
        if (kills > 0) current.m_128405_(GROWTH_KILLS, kills);
        syncGrowthHealth(player);
    }

    private static void syncGrowthHealth(ServerPlayer player) {
        var attribute = player.m_21051_(Attributes.f_22276_);
        if (attribute == null) return;
        // Each heart adds 2 max health through an additive modifier; for example, 7 hearts gives
        // +14.
        int hearts = Math.min(MAX_GROWTH_HEARTS, Math.max(0, player.getPersistentData().m_128451_(GROWTH_HEARTS)));
        double amount = hearts * 2d;
        var existing = attribute.m_22111_(GROWTH_HEALTH);
        // Does nothing when the modifier already has this amount. Otherwise it removes the old
        // modifier and adds a new one only when hearts is above 0, so zero hearts leaves no
        // modifier at all.
        if (existing != null && existing.m_22218_() == amount) return;
        attribute.m_22120_(GROWTH_HEALTH);
        if (hearts > 0) {
            attribute.m_22125_(new AttributeModifier(
                    GROWTH_HEALTH,
                    "Luffy Voyage Health Growth",
                    amount,
                    AttributeModifier.Operation.ADDITION));
        }
    }

    @SubscribeEvent
    public static void guardNativeForm(MobEffectEvent.Applicable event) {
        if (event.getEntity() instanceof ServerPlayer player
                && event.getEffectInstance().m_19544_() == MinepieceModMobEffects.GEAR.get()
                && event.getEffectInstance().m_19564_() + 1 > unlocked(player)) {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void guardLegacyFruit(AbilityUseEvent.Pre event) {
        // While the player holds both the native and the legacy fruit, the legacy mod's
        // devil-fruit abilities are cancelled.
        if (event.getEntity() instanceof ServerPlayer player && hasGum(player)
                && legacyGum(player)
                && event.getAbility().getCore().getCategory() == AbilityCategory.DEVIL_FRUITS) {
            event.setCanceled(true);
        }
    }

    static void input(ServerPlayer player, VoyageCompat.Input input) {
        if (!player.m_6084_() || player.m_5833_()) return;
        // RELEASE is handled before the fruit check, and it only ends a technique that CAST marked
        // with PRESS_Z.
        if (input == VoyageCompat.Input.RELEASE) {
            if (player.getPersistentData().m_128471_("PRESS_Z")) {
                KeyStartTechniqueOnKeyReleasedProcedure.execute(player);
            }
            return;
        }
        if (!hasGum(player)) {
            if (input == VoyageCompat.Input.TRANSFORM) {
                hint(player, "Eat the Gum-Gum Fruit to unlock Gear.");
            }
            return;
        }
        switch (input) {
            case TRANSFORM -> {
                // Predicts the next stage only to show the lock hint; when m_6144_ is true, this
                // check is skipped and change is called directly.
                int next = gear(Gear4Moves19529.nextStage(Gear4Controller19529.stage(player)));
                if (!player.m_6144_() && next >= 2 && next <= 5 && next > unlocked(player)) {
                    hint(player, LOCKED[next]);
                    return;
                }
                Gear4Controller19529.change(player);
            }
            case SELECT -> {
                PlayerVariables variables = vars(player);
                if (variables == null) return;
                selectTechnique(player, variables, true);
                if (!variables.PlayerSelectName.isBlank()) {
                    hint(player, variables.PlayerSelectName + "  |  Energy " + (int) variables.PlayerEnergy);
                }
            }
            case CAST -> {
                PlayerVariables variables = vars(player);
                if (variables == null) return;
                int stage = Gear4Controller19529.stage(player);
                // Runs with no step first, so the slot remembered for this stage is applied before
                // casting.
                selectTechnique(player, variables, false);
                // Gear 4 forms cast through the controller and clear PRESS_Z, so a later RELEASE
                // does nothing. Other stages set PRESS_Z and try, in order, the Gear 5 scene for
                // the slot, then Gear 5 barrages, then the native procedure, stopping at the first
                // that succeeds.
                if (stage == 41 || stage == 43) {
                    player.getPersistentData().m_128379_("PRESS_Z", false);
                    Gear4Controller19529.cast(player);
                } else {
                    player.getPersistentData().m_128379_("PRESS_Z", true);
                    int slot = (int) variables.PlayerSelectNumber;
                    if (stage == 5 && Gear5Scene19538.length(slot) > 0 && Gear5Player19538.cast(player, slot)) {
                        return;
                    }
                    if (stage == 5 && GumGumBarrages.cast(player)) {
                        return;
                    }
                    KeyStartTechniqueOnKeyPressedProcedure.execute(player);
                }
            }
            default -> {
            }
        }
    }

    private static void selectTechnique(ServerPlayer player, PlayerVariables variables, boolean cycle) {
        int stage = Gear4Controller19529.stage(player);
        var tags = player.getPersistentData();
        // The remembered slot is used only if it was saved for this same stage; after a stage
        // change, PlayerSelectNumber is used instead.
        int current = tags.m_128451_("VoyageTechniqueStage") == stage && tags.m_128441_("VoyageTechniqueSlot")
                ? tags.m_128451_("VoyageTechniqueSlot")
                : (int) variables.PlayerSelectNumber;
        // Step 0 reapplies the current slot, 1 moves forward, and -1 moves back when m_6144_ is
        // true.
        int step = !cycle ? 0 : player.m_6144_() ? -1 : 1;
        if (stage == 5) {
            GumGumBarrages.select(player, variables.PlayerDevilFruit, current + step);
        } else if (stage == 41 || stage == 43) {
            Gear4Controller19529.select(player, current + step);
        } else {
            // Step is not added on this path. Whether the native procedure moves to another
            // technique depends on noChangeTechnique, which is false only when cycling.
            variables.PlayerSelectNumber = current;
            variables.noChangeTechnique = !cycle;
            KeyChangeTechniqueOnKeyPressedProcedure.execute(player.m_9236_(), player);
        }
        tags.m_128405_("VoyageTechniqueStage", stage);
        // Saved after the call, so the next press starts from the slot that the selection left in
        // PlayerSelectNumber.
        tags.m_128405_("VoyageTechniqueSlot", (int) variables.PlayerSelectNumber);
    }

    private static void hint(ServerPlayer player, String text) {
        player.m_5661_(Component.m_237113_(text), true);
    }
}
