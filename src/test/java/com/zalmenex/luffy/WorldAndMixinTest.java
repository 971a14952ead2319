/*
 * Covers world events and the behaviour changed in other mods. Tests cover health growth from
 * hostile kills, hiding of the addon welcome message, recruiting Zoro with a crew flag and
 * remapping legacy ids. Skill keys from other mods are blocked while in campaign Gear 4. Also
 * covered are crew creation and the crew menu, the island installer, battle mode and melee swings,
 * the native keys while disconnected, the Gear 5 intro and carrying tags over a transformation.
 * Each test builds its players through the Game helpers and fires Forge events or handlers
 * directly, then checks the outcome.
 */
package com.zalmenex.luffy;

import static com.zalmenex.luffy.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import br.com.oneminepiece.minepiececontentonly.compat.MinePieceServerSafetyEvents;
import br.com.oneminepiece.ompworld.worldgen.ExtractedIslandRegionInstaller;
import com.abdul.demoniclegends.update19867.Nika127;
import com.youpiece.skillz.client.SkillzClientMod;
import com.youpiece.skillz.gear4.Gear4Controller;
import com.youpiece.skillz.skills.SkillzManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModKeyMappings;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.KeyStartTechniqueMessage;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.WhenEntitySwingHandProcedure;
import net.mcreator.voidcentury.o.tbo;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.MissingMappingsEvent;
import org.junit.jupiter.api.Test;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.packets.client.crew.CCreateCrewPacket;
import xyz.pixelatedw.mineminenomi.packets.client.ui.COpenCrewScreenPacket;
import xyz.pixelatedw.mineminenomi.packets.server.ui.SOpenCreateCrewScreenPacket;
import xyz.pixelatedw.mineminenomi.packets.server.ui.SOpenCrewScreenPacket;

class WorldAndMixinTest {
    /**
     * Spawns a mob of the type in the player's level, adds the optional tag, and passes m_6667_ a
     * DamageSource from the player so the kill is credited to them.
     */
    private static void kill(ServerPlayer player, EntityType<Mob> type, String tag) {
        Mob mob = type.m_20615_(player.m_9236_());
        if (tag != null) mob.m_20049_(tag);
        mob.m_6667_(new DamageSource(player));
    }

    @Test
    void hostileKillsGrowHealthAndGrowthSurvivesRespawn() {
        ServerPlayer player = join(false);
        var passive = new EntityType<>(Mob::new, MobCategory.CREATURE);
        for (int i = 1; i <= 20; i++) {
            kill(player, MinepieceModEntities.ZORO_1, null);
            // Progress is reported after each hostile kill, for example 5/20 after the fifth.
            if (i == 5) assertEquals("Health Growth: 5/20 hostile defeats", last(player));
        }
        // Twenty hostile kills add 2 to the maximum, taking 20 to 22.
        assertEquals(22, player.m_21233_());
        kill(player, passive, null);
        // Killing a passive mob or another player leaves the counter at 20.
        join(false).m_6667_(new DamageSource(player));
        assertEquals(20, data(player).m_128451_("LuffyVoyageHostileKills"));
        // The Enel boss tag counts even on a passive mob and adds another 2, taking 22 to 24.
        kill(player, passive, "voyage_boss_enel");
        assertEquals(24, player.m_21233_());
        data(player).m_128405_("LuffyVoyageBonusHearts", 20);
        kill(player, passive, "voyage_boss_enel");
        // Bonus hearts are capped at 20, so another Enel kill adds nothing.
        assertEquals(20, data(player).m_128451_("LuffyVoyageBonusHearts"));
        ServerPlayer respawned = new ServerPlayer(server(), player.m_6302_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        // The maximum carried into the clone is 20 plus 2 per bonus heart: 20 + 2*20 = 60.
        assertEquals(60, respawned.m_21233_());
    }

    private static boolean hidden(Component message, boolean overlay) {
        // A cancelled event makes post return true, which this helper reads as the message being
        // hidden.
        return MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent.System(message, overlay));
    }

    @Test
    void addonWelcomeIsHiddenAndOtherMessagesPass() {
        server();
        // The translated welcome text is registered so the filter can match a message equal to it.
        Component.LANGUAGE.put("hakminepiece.discord", "Join us!");
        Component link = Component.m_237113_("here").m_6270_(Style.f_131099_.m_131142_(
                new ClickEvent(ClickEvent.Action.OPEN_URL, "https://discord.com/invite/EXAMPLE0000")));
        Component nested = Component.m_237113_("Hi! ").m_7220_(Component.m_237113_("Click ").m_7220_(link));
        // A message is hidden when it equals the welcome text, or when an OPEN_URL link sits
        // anywhere in its nested siblings.
        assertTrue(hidden(Component.m_237113_("Join us!"), false) && hidden(nested, false));
        // Overlay messages and messages without the link pass through.
        assertFalse(hidden(nested, true) || hidden(Component.m_237113_("Hi"), false));
    }

    /** Uses a crew flag on the Zoro; returns the last message. */
    private static String useFlag(Player player, Mob zoro) {
        // The event must be cancelled and report the result derived from the level's side flag.
        // Non-server players return null because they keep no message list.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModBlocks.FLAG.get().m_5456_()));
        var event = new EntityInteractSpecific(player, InteractionHand.MAIN_HAND, zoro);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(InteractionResult.m_19078_(player.m_9236_().m_5776_()), event.result);
        return player instanceof ServerPlayer server ? last(server) : null;
    }

    private static Mob zoro() {
        // Each call spawns a fresh ZORO_1 in the server level.
        return MinepieceModEntities.ZORO_1.m_20615_(server().level);
    }

    @Test
    void captainRecruitsAListedZoroWithACrewFlag() {
        ServerPlayer captain = join(false);
        Crew crew = new Crew("Straw Hats", captain);
        crew.create(captain.m_9236_());
        Mob zoro = zoro();
        // The client-side use comes first, and its outcome is ignored; only the server use below
        // should recruit.
        useFlag(captain.client, zoro);
        assertEquals("Zoro joined your crew.", useFlag(captain, zoro));
        assertSame(crew, FactionsWorldData.get().getCrewWithMember(zoro.m_20148_()));
        // After recruitment, the captain and Zoro give the same object from the
        // m_36329_().m_83500_ lookup.
        assertSame(captain.m_36329_().m_83500_(captain.m_6302_()), captain.m_36329_().m_83500_(zoro.m_6302_()));
        // OWNER_UUID holds the captain's m_20149_ string.
        assertEquals(captain.m_20149_(), data(zoro).m_128461_("OWNER_UUID"));
        assertTrue(VoyageGears.done(captain, "recruit_zoro"));
    }

    @Test
    void recruitmentRefusals() {
        ServerPlayer player = join(false);
        // Without a crew, even the East Blue Zoro is refused with a hint to open the crew menu.
        assertEquals("Create your pirate crew in Open Crew Menu (Comma by default).",
                useFlag(player, MinepieceModEntities.ZORO_EAST_BLUE.m_20615_(server().level)));
        new Crew("Red Hair", player).create(player.m_9236_());
        Mob owned = zoro(), boss = zoro(), taken = zoro();
        // A Zoro whose OWNER_UUID names someone else is refused.
        data(owned).m_128359_("OWNER_UUID", "someone-else");
        assertEquals("This Zoro cannot join your crew.", useFlag(player, owned));
        boss.m_20049_("voyage_boss_zoro");
        assertEquals("This Zoro cannot join your crew.", useFlag(player, boss));
        Crew other = new Crew("Heart", join(false));
        other.create(player.m_9236_());
        // A Zoro already in another crew gets its own message.
        FactionsWorldData.get().addCrewMember(other, taken);
        assertEquals("Zoro already belongs to another crew.", useFlag(player, taken));
        // After one Zoro is recruited, any further Zoro is refused.
        useFlag(player, zoro());
        assertEquals("You have already recruited Zoro.", useFlag(player, zoro()));
    }

    @Test
    void legacyIdsAreRemappedOnWorldLoad() {
        server();
        // The gaban helmet remaps only because this new id is registered.
        Item helmet = ForgeRegistries.ITEMS.register("hakminepiece:clothes_gaban_2_helmet", new Item());
        var items = new MissingMappingsEvent(ForgeRegistries.ITEMS, List.of("garp3_spawn_egg", "clothes_gaban_helmet",
                "clothes_gaban_boots", "unknown").stream().map(path -> new ResourceLocation("hakminepiece", path)).toList());
        var entities = new MissingMappingsEvent(ForgeRegistries.ENTITY_TYPES, List.of(new ResourceLocation("hakminepiece", "garp3")));
        MinecraftForge.EVENT_BUS.post(items);
        MinecraftForge.EVENT_BUS.post(entities);
        var remapped = items.getMappings(ForgeRegistries.ITEMS, "hakminepiece").stream().map(mapping -> mapping.target).toList();
        // garp3_spawn_egg maps to the Garp 2 spawn egg and the helmet to the item registered
        // above. The boots and unknown ids stay unmapped.
        assertEquals(java.util.Arrays.asList(MinepieceModItems.MONKEY_D_GARP_2_SPAWN_EGG.get(), helmet, null, null), remapped);
        // The garp3 entity id maps to MONKEY_D_GARP_2.
        assertSame(MinepieceModEntities.MONKEY_D_GARP_2, entities.getMappings(ForgeRegistries.ENTITY_TYPES, "hakminepiece").get(0).target);
    }

    /** A fruit holder in campaign Gear 4 (gear amplifier 3), synced to the client. */
    private static ServerPlayer campaignGearFour() {
        ServerPlayer player = join(true);
        var gear = MinepieceModMobEffects.GEAR.get();
        // The effect is put straight into the map without going through m_7292_, so no gear unlock
        // is needed. The sync lets client-side checks see it.
        player.effects.put(gear, new MobEffectInstance(gear, 100, 3, false, false, false));
        vars(player).syncPlayerVariables(player);
        return player;
    }

    @Test
    void skillzClientKeysAnswerFalseDuringCampaignGearFour() {
        join(true);
        // Without Gear 4, the other mod's start key 71 and mouse button 4 are still recognised.
        assertTrue(SkillzClientMod.isStartTechniqueKey(71, 0) && SkillzClientMod.isChangeTechniqueMouse(4));
        campaignGearFour();
        assertFalse(SkillzClientMod.isStartTechniqueKey(71, 0) || SkillzClientMod.isChangeTechniqueMouse(4));
    }

    @Test
    void skillzSkillsDoNothingDuringCampaignGearFour() {
        for (ServerPlayer player : new ServerPlayer[] {join(true), campaignGearFour()}) {
            SkillzManager.activateSkill(player, SkillzManager.Action.PRESS);
            SkillzManager.cycleGear4Skills(player);
            // Only the fruit holder without effects should act, setting skillz_active and moving
            // the Gear 4 slot to 1.
            boolean acts = player.effects.isEmpty();
            assertEquals(acts, data(player).m_128471_("skillz_active"));
            assertEquals(acts ? 1 : 0, data(player).m_128451_("skillz_g4_slot"));
        }
    }

    @Test
    void nativeTechniqueKeysAreIgnoredDuringCampaignGearFour() {
        ServerPlayer player = campaignGearFour();
        vars(player).PlayerSelectNumber = 2;
        // During campaign Gear 4, the start press leaves skill at 0.
        KeyStartTechniqueMessage.pressAction(player, 0, 0);
        assertEquals(0, data(player).m_128459_("skill"));
        player.effects.clear();
        // Once the effects are cleared, the same press sets skill to the select number 2.
        KeyStartTechniqueMessage.pressAction(player, 0, 0);
        assertEquals(2, data(player).m_128459_("skill"));
    }

    @Test
    void creatingACrewCreditsTheCaptainOnly() {
        ServerPlayer captain = join(false), member = join(false);
        // The packet handler credits the creator of a new crew.
        CCreateCrewPacket.handle(new CCreateCrewPacket("Buggy"), () -> new NetworkEvent.Context(captain));
        assertTrue(VoyageGears.done(captain, "crew_captain"));
        FactionsWorldData.get().addCrewMember(FactionsWorldData.get().getCrewWithCaptain(captain.m_20148_()), member);
        // A player who is already a member and sends a create packet is not credited.
        CCreateCrewPacket.handle(new CCreateCrewPacket("Other"), () -> new NetworkEvent.Context(member));
        assertFalse(VoyageGears.done(member, "crew_captain"));
    }

    /**
     * Clears the screen, handles the open-crew packet, and returns whatever screen object it sets.
     * It returns null when a chat message was sent instead.
     */
    private static Object openCrewMenu(ServerPlayer player) {
        Minecraft.m_91087_().f_91080_ = null;
        COpenCrewScreenPacket.handle(null, () -> new NetworkEvent.Context(player));
        return Minecraft.m_91087_().f_91080_;
    }

    @Test
    void crewMenuSendsPiratesToCrewCreationAndOthersAMessage() {
        ServerPlayer pirate = join(false);
        ((EntityStatsCapability) EntityStatsCapability.get(pirate).orElse(null)).pirate = true;
        assertInstanceOf(SOpenCreateCrewScreenPacket.class, openCrewMenu(pirate));
        ServerPlayer marine = join(false);
        assertNull(openCrewMenu(marine));
        assertEquals("Choose Pirate in character setup to create a crew.", last(marine));
        // Once a crew exists for the player, the menu opens the crew screen even for a non-pirate.
        CCreateCrewPacket.handle(new CCreateCrewPacket("Marines"), () -> new NetworkEvent.Context(marine));
        assertInstanceOf(SOpenCrewScreenPacket.class, openCrewMenu(marine));
        // The screen is reset so that later tests, which block keys on a non-null screen, start
        // clear.
        Minecraft.m_91087_().f_91080_ = null;
    }

    @Test
    void islandInstallerUsesTheRealWorldPathAndRefusesALinkedOne() throws Exception {
        Path saves = Files.createTempDirectory("saves");
        Path world = Files.createDirectory(saves.resolve("world"));
        // The region file must land in the real world directory.
        new ExtractedIslandRegionInstaller().onServerAboutToStart(new MinecraftServer(world));
        assertTrue(Files.exists(world.resolve("region/r.0.0.mca")));
        var linked = new MinecraftServer(Files.createSymbolicLink(saves.resolve("link"), world));
        // A world path reached through a symbolic link is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ExtractedIslandRegionInstaller().onServerAboutToStart(linked));
    }

    @Test
    void legacyGearFourTransformsOnlyWithoutTheFruit() {
        for (boolean gum : new boolean[] {true, false}) {
            ServerPlayer player = join(gum);
            Gear4Controller.transformToGear4(player);
            // The legacy Gear 4 flag is set only for the player without the fruit.
            assertEquals(!gum, data(player).m_128471_("youpiece_gear4_active"));
        }
    }

    @Test
    void battleModeStaysOnForFruitHolders() {
        for (boolean gum : new boolean[] {true, false}) {
            ServerPlayer player = join(gum);
            vars(player).PlayerBattleMode = true;
            new MinePieceServerSafetyEvents().disableBattleMode(player, true);
            // Disabling battle mode leaves it on only for the fruit holder.
            assertEquals(gum, vars(player).PlayerBattleMode);
        }
    }

    private static int swing(Entity entity) {
        // The procedure gets a null event argument; the BasicAttacks counter it keeps is returned.
        WhenEntitySwingHandProcedure.execute(null, entity.m_9236_(), entity);
        return data(entity).m_128451_("BasicAttacks");
    }

    @Test
    void basicMeleeFollowsThePlayersOwnStateAndHeldItem() {
        ServerPlayer player = join(false);
        // Each swing, with an empty hand or a sword, raises the counter by one.
        assertEquals(1, swing(player));
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new SwordItem()));
        assertEquals(2, swing(player));
        // While using an item, and in creative mode, the counter stays at 2.
        player.usingItem = true;
        assertEquals(2, swing(player));
        player.usingItem = false;
        player.creative = true;
        assertEquals(2, swing(player));
        Mob mob = MinepieceModEntities.ZORO_1.m_20615_(player.m_9236_());
        // A mob without the player variables capability gets no count.
        assertEquals(0, swing(mob));
        mob.capabilities.put(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, vars(player));
        vars(player).PlayerBattleMode = true;
        // Given the player's variables with battle mode on, the mob counts its swing.
        assertEquals(1, swing(mob));
    }

    @Test
    void nativeMenuKeysAreIgnoredWhileDisconnected() {
        ServerPlayer player = join(false);
        vars(player).PlayerSelectNumber = 2;
        var connection = Minecraft.m_91087_().connection;
        // With no connection, the press must be dropped and must not stay held.
        Minecraft.m_91087_().connection = null;
        MinepieceModKeyMappings.KEY_START_TECHNIQUE.m_7249_(true);
        Minecraft.m_91087_().connection = connection;
        assertFalse(MinepieceModKeyMappings.KEY_START_TECHNIQUE.m_90857_());
        MinepieceModKeyMappings.KEY_START_TECHNIQUE.m_7249_(true);
        // With the connection back, the press sets skill from the select number 2.
        assertEquals(2, data(player).m_128459_("skill"));
        // Releasing the key keeps the pressed state from leaking into later tests.
        MinepieceModKeyMappings.KEY_START_TECHNIQUE.m_7249_(false);
    }

    @Test
    void gearFiveIntroIsShortened() {
        ServerPlayer player = join(true);
        Nika127.begin(player);
        // The intro ends 20 ticks after the value from player.f_8924_.m_129921_().
        assertEquals(player.f_8924_.m_129921_() + 20, data(player).m_128451_("dl_nika_intro_end"));
        assertEquals("Gear 5 awakened.", last(player));
    }

    @Test
    void onlyVoyageTagsCarryOverATransformation() {
        Mob source = MinepieceModEntities.ZORO_1.m_20615_(server().level);
        Set.of("voyage_boss_zoro", "voyage_owner_x", "wanted").forEach(source::m_20049_);
        Mob transformed = tbo.xkdi(source, MinepieceModEntities.MONKEY_D_GARP_2, false);
        // The mob returned by tbo.xkdi keeps only the two voyage_ tags and drops wanted.
        assertEquals(Set.of("voyage_boss_zoro", "voyage_owner_x"), transformed.m_19880_());
    }
}
