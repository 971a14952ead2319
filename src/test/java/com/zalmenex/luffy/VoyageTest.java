/*
 * Drives the Voyage control layer end to end. Each test joins players through Game, sends Input or
 * Movement messages or presses keys through Host.key, then runs ticks. Results are read from
 * capability variables, persistent-data flags, the dl_stage form stage and chat. send() takes no
 * player, and the assertions read the player joined most recently. Gear progress comes from
 * unlock() and grant().
 */
package com.zalmenex.luffy;

import static com.zalmenex.luffy.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.abdul.demoniclegends.gear419529.Gear4Controller19529;
import com.abdul.demoniclegends.gear419530.Gear4Flight19530;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.youpiece.skillz.gear4.Gear4Controller;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

class VoyageTest {
    @Test
    void bootRegistersTheChannelAndBothPacketsReachTheServer() {
        ServerPlayer plain = join(false);
        // The controls channel must be registered under version 2.
        assertEquals("2", NetworkRegistry.CHANNELS.get(new ResourceLocation(VoyageCompat.ID, "controls")).version);
        send(VoyageCompat.Input.TRANSFORM);
        // A player without the fruit gets a hint instead of a gear change.
        assertEquals("Eat the Gum-Gum Fruit to unlock Gear.", last(plain));
        ServerPlayer gum = join(true);
        // Bit 8 of the movement mask maps to PRESS_D.
        send(new VoyageCompat.Movement(8));
        assertTrue(data(gum).m_128471_("PRESS_D"));
    }

    @Test
    void keyMappingsAreRegisteredAndNamedByTheLangFile() {
        server();
        Map<String, Integer> keys = new HashMap<>();
        // Keeps only mappings whose translated category is Luffy Voyage, keyed by translated name.
        // Codes 82, 78 and 90 are the ones Host.key presses later for select, transform and cast.
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.f_92059_) {
            String category = Component.m_237115_(mapping.category).getString();
            if (category.equals("Luffy Voyage")) keys.put(Component.m_237115_(mapping.name).getString(), mapping.key.value());
        }
        assertEquals(Map.of("Select Technique", 82, "Transform Gear", 78, "Cast Technique", 90), keys);
    }

    @Test
    void energyFillRefillsTargetsToTheirMaximum() throws CommandSyntaxException {
        ServerPlayer player = join(false);
        vars(player).PlayerEnergy = 10;
        vars(player).PlayerEnergyMAX = 500;
        CommandSourceStack source = new CommandSourceStack(server(), player, 2);
        // The return value is the number of players refilled, here one.
        assertEquals(1, server().dispatcher.execute("voyageenergy fill @s", source));
        assertEquals(500, vars(player).PlayerEnergy);
        assertEquals("Refilled energy for 1 player(s).", last(player));
        String fill = "voyageenergy fill " + player.m_6302_();
        // A source at permission level 1 is rejected with a syntax exception, while level 2 runs
        // the command.
        assertThrows(CommandSyntaxException.class, () -> server().dispatcher.execute(fill, new CommandSourceStack(server(), player, 1)));
        vars(player).PlayerEnergyMAX = -5;
        // With a negative maximum, energy ends at 0, not at -5.
        server().dispatcher.execute(fill, source);
        assertEquals(0, vars(player).PlayerEnergy);
        player.capabilities.clear();
        // Without the capability nothing is refilled, so the count is 0 and the message says 0
        // player(s).
        assertEquals(0, server().dispatcher.execute(fill, source));
        assertEquals("Refilled energy for 0 player(s).", last(player));
    }

    /**
     * The mineminenomi fruit id; setting it on DevilFruitCapability counts as holding the legacy
     * fruit.
     */
    private static final ResourceLocation LEGACY_GUM = new ResourceLocation("mineminenomi", "gomu_gomu_no_mi");

    private static void transform(int times) {
        for (int i = 0; i < times; i++) send(VoyageCompat.Input.TRANSFORM);
    }

    private static int stage(ServerPlayer player) {
        // Reads the form stage stored under dl_stage in persistent data.
        return Gear4Controller19529.stage(player);
    }

    @Test
    void keysSendCastOnceReleaseOnceSelectAndTransform() {
        ServerPlayer player = join(true);
        var data = data(player);
        unlock(player, 2);
        Host.key(90, 1);
        assertEquals(1, data.m_128459_("skill"));
        data.m_128347_("skill", 0);
        // A second press while Z is still held, and a repeat event (action 2), must not cast
        // again, so skill stays 0.
        Host.key(90, 1);
        Host.key(90, 2);
        assertEquals(0, data.m_128459_("skill"));
        Host.key(90, 0);
        assertFalse(data.m_128471_("PRESS_Z"));
        // A second release without a new press must not send RELEASE again, so the flag set here
        // survives.
        data.m_128379_("PRESS_Z", true);
        Host.key(90, 0);
        assertTrue(data.m_128471_("PRESS_Z"));
        Host.key(82, 1);
        assertTrue(last(player).contains("  |  Energy "));
        // Any non-null screen object blocks transform.
        Minecraft.m_91087_().f_91080_ = new Object();
        Host.key(78, 1);
        assertEquals(0, stage(player));
        Minecraft.m_91087_().f_91080_ = null;
        Host.key(78, 1);
        // unlock(player, 2) granted route_sky, so the first transform reaches stage 2.
        assertEquals(2, stage(player));
    }

    @Test
    void movementMaskIsSentOnChangeResentOnTheTenthTickAndZeroBehindAScreen() {
        // Keys 87 and 32 map to PRESS_W and PRESS_SPACE.
        var data = data(join(true));
        Host.key(87, 1);
        Host.key(32, 1);
        ticks(1);
        assertTrue(data.m_128471_("PRESS_W") && data.m_128471_("PRESS_SPACE"));
        // Clearing the flag on the server side shows when the client resends. With the mask
        // unchanged, nothing is sent for nine ticks, and the tenth tick resends it.
        data.m_128379_("PRESS_W", false);
        ticks(9);
        assertFalse(data.m_128471_("PRESS_W"));
        ticks(1);
        assertTrue(data.m_128471_("PRESS_W"));
        // A tick with a screen open sends an empty mask, so both flags end false.
        Minecraft.m_91087_().f_91080_ = new Object();
        ticks(1);
        Minecraft.m_91087_().f_91080_ = null;
        Host.key(87, 0);
        Host.key(32, 0);
        assertFalse(data.m_128471_("PRESS_W") || data.m_128471_("PRESS_SPACE"));
    }

    @Test
    void transformHintsLockedGearsUnlessSneakingAndChangesForm() {
        ServerPlayer player = join(true);
        unlock(player, 2);
        transform(1);
        assertEquals(2, stage(player));
        // Gear 3 needs gear_two and won_enel, so the transform is refused with a hint.
        transform(1);
        assertEquals("Use Gear 2 and defeat Enel first.", last(player));
        // Sneaking skips the hint, and the stage stays 2.
        player.sneaking = true;
        transform(1);
        assertEquals(2, stage(player));
        // Row 1 of UNLOCKS is the gear 3 requirement, so the next transform reaches stage 3.
        grant(player, UNLOCKS[1]);
        transform(1);
        assertEquals(3, stage(player));
    }

    @Test
    void gearEffectIsAllowedExactlyUpToTheUnlockedGear() {
        ServerPlayer player = join(true);
        for (int unlocked = 1; unlocked <= 5; unlocked++) {
            // Grants accumulate, so each pass adds one more row.
            unlock(player, unlocked);
            for (int amplifier = 0; amplifier < 5; amplifier++) {
                var gear = new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 100, amplifier, false, false, false);
                // Amplifier a is gear a+1, so it is accepted only when a < unlocked. For example,
                // unlocked 3 accepts amplifiers 0 to 2 and refuses 3 and 4.
                assertEquals(amplifier < unlocked, player.m_7292_(gear));
            }
        }
    }

    @Test
    void selectCyclesTechniquesAndRemembersTheSlotPerStage() {
        ServerPlayer player = join(true);
        unlock(player, 2);
        send(VoyageCompat.Input.SELECT);
        // At stage 0, the first select shows the technique name together with the current energy.
        assertEquals("Gum-Gum Pistol  |  Energy 0", last(player));
        // PlayerSelectNumber 2 leads to Gatling on the next select.
        vars(player).PlayerSelectNumber = 2;
        send(VoyageCompat.Input.SELECT);
        assertEquals("Gum-Gum Gatling", vars(player).PlayerSelectName);
        transform(1);
        // After the form change, the same write leads to Pistol, so the value written just before
        // does not alone pick the technique for the new stage.
        vars(player).PlayerSelectNumber = 3;
        send(VoyageCompat.Input.SELECT);
        assertEquals("Gum-Gum Pistol", vars(player).PlayerSelectName);
    }

    @Test
    void castAndReleaseFollowTheStage() {
        ServerPlayer player = join(true);
        var data = data(player);
        // Unlocking all gears lets transform pass through every stage below.
        unlock(player, 5);
        send(VoyageCompat.Input.CAST);
        assertTrue(data.m_128471_("PRESS_Z") && data.m_128459_("skill") == 1);
        send(VoyageCompat.Input.RELEASE);
        assertEquals(0, data.m_128459_("skill"));
        // In this stage, CAST records the selected name in dl_cast and does not set skill.
        transform(3);
        send(VoyageCompat.Input.CAST);
        assertEquals("Kong Gun", data.m_128461_("dl_cast"));
        data.m_128347_("skill", 4);
        // RELEASE leaves skill as it was in this stage.
        send(VoyageCompat.Input.RELEASE);
        assertEquals(4, data.m_128459_("skill"));
        transform(2);
        vars(player).PlayerSelectNumber = 3;
        // Here CAST writes the selected slot to dl_scene, and slot 3 is the only slot with a
        // non-zero scene length.
        send(VoyageCompat.Input.CAST);
        assertEquals(3, data.m_128451_("dl_scene"));
        send(VoyageCompat.Input.SELECT);
        vars(player).PlayerEnergy = 60;
        // With energy 60, CAST records Dawn Whip.
        send(VoyageCompat.Input.CAST);
        assertEquals("Dawn Whip", data.m_128461_("dl_cast"));
        data.m_128347_("skill", 0);
        // Once skill is back at 0, a cast sets it to 1.
        send(VoyageCompat.Input.CAST);
        assertEquals(1, data.m_128459_("skill"));
    }

    @Test
    void gearTickGivesTheNativeFruitRaisesEnergyAndGatesTheForm() {
        // This player has no native fruit, only the legacy one set below.
        ServerPlayer player = join(false);
        var vars = vars(player);
        DevilFruitCapability.get(player).orElse(null).fruit = LEGACY_GUM;
        // Within five ticks, the legacy fruit leads to the native one, battle mode and devil
        // abilities, and credits fruit_eaten.
        ticks(5);
        assertTrue(VoyageGears.hasGum(player) && vars.PlayerBattleMode && vars.UseDevilAbilities);
        assertTrue(VoyageGears.done(player, "fruit_eaten"));
        unlock(player, 2);
        transform(1);
        data(player).m_128347_("skill", 1);
        ticks(5);
        assertTrue(VoyageGears.done(player, "gear_two"));
        // Stage 41 lies beyond the single unlocked gear, so the tick drops the player back to
        // stage 0.
        data(player).m_128405_("dl_stage", 41);
        ticks(5);
        assertEquals(0, stage(player));
        unlock(player, 4);
        ticks(5);
        // With gears up to 4 unlocked, the energy maximum becomes 950. Energy stays 0 while skill
        // is 1.
        assertEquals(950, vars.PlayerEnergyMAX);
        assertEquals(0, vars.PlayerEnergy);
        data(player).m_128347_("skill", 0);
        ticks(5);
        // With skill 0, five ticks raise energy from 0 to 24.
        assertEquals(24, vars.PlayerEnergy);
        grant(player, UNLOCKS[3]);
        ticks(5);
        // Granting gear_four and spark_ready raises the maximum from 950 to 1650.
        assertEquals(1650, vars.PlayerEnergyMAX);
    }

    @Test
    void gearTickRestoresLeftoverGearFourArmor() {
        ServerPlayer player = join(false);
        Item helmet = ForgeRegistries.ITEMS.register("test:helmet", new Item());
        Item leggings = ForgeRegistries.ITEMS.register("test:leggings", new Item()), newLeggings = new Item();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(helmet));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(leggings));
        // The legacy Gear 4 transform applies because this player does not yet hold the fruit.
        Gear4Controller.transformToGear4(player);
        // The leggings are replaced while transformed; the tick must keep the new pair.
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(newLeggings));
        vars(player).PlayerDevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
        ticks(5);
        assertSame(helmet, player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(player.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertSame(newLeggings, player.m_6844_(EquipmentSlot.LEGS).m_41720_());
        // The original leggings are found at index 0 of the list read here, and the Gear 4 flag is
        // removed.
        assertSame(leggings, player.m_150109_().f_35974_.get(0).m_41720_());
        assertFalse(data(player).m_128441_("youpiece_gear4_active"));
    }

    @Test
    void legacyFruitAbilitiesAreCancelledOnlyWithBothFruits() {
        Ability fruitAbility = new Ability(new AbilityCore(AbilityCategory.DEVIL_FRUITS));
        ServerPlayer player = join(true);
        // With only the native fruit, the legacy devil-fruit ability still works.
        assertTrue(fruitAbility.use(player));
        DevilFruitCapability.get(player).orElse(null).fruit = LEGACY_GUM;
        // Once both fruits are held, devil-fruit abilities are refused, while the HAKI ability
        // below still works.
        assertFalse(fruitAbility.use(player));
        assertTrue(new Ability(new AbilityCore(AbilityCategory.HAKI)).use(player));
    }

    @Test
    void serverMovementFollowsTheMaskAndClearsStaleOrLoggedOutKeys() {
        ServerPlayer player = join(true);
        var data = data(player);
        // Bits 1, 2, 4, 8 and 16 map to W, S, A, D and SPACE, so 5|16 = 21 sets W, A and SPACE.
        send(new VoyageCompat.Movement(5 | 16));
        assertTrue(data.m_128471_("PRESS_W") && data.m_128471_("PRESS_A") && data.m_128471_("PRESS_SPACE"));
        assertFalse(data.m_128471_("PRESS_S") || data.m_128471_("PRESS_D"));
        // Mask 32 sets none of the five bits and leaves W as it was.
        send(new VoyageCompat.Movement(32));
        assertTrue(data.m_128471_("PRESS_W"));
        // Mask 2 sets S and clears SPACE.
        send(new VoyageCompat.Movement(2));
        assertFalse(data.m_128471_("PRESS_SPACE"));
        // The key stays held for 30 ticks, and the next tick removes it as stale.
        ticks(30);
        assertTrue(data.m_128471_("PRESS_S"));
        ticks(1);
        assertFalse(data.m_128441_("PRESS_S"));
        send(new VoyageCompat.Movement(1));
        // The flight flag is set so the logout check can prove it is cleared along with the keys.
        data.m_128379_(Gear4Flight19530.FLYING, true);
        Host.logout(player);
        assertFalse(data.m_128441_("PRESS_W") || Gear4Flight19530.active(player));
    }

    @Test
    void doubleJumpChargesFollowRouteArlongAndGearTwo() {
        ServerPlayer player = join(true);
        var effect = MinepieceModMobEffects.DOUBLE_JUMP_EFFECT.get();
        ticks(5);
        // With no route_arlong there is no double-jump effect.
        assertNull(player.m_21124_(effect));
        grant(player, "route_arlong");
        ticks(5);
        // Amplifier 0 after route_arlong, and 2 once gears up to 3 are unlocked.
        assertEquals(0, player.m_21124_(effect).m_19564_());
        unlock(player, 3);
        ticks(5);
        assertEquals(2, player.m_21124_(effect).m_19564_());
    }
}
