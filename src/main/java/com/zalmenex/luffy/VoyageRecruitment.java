/*
 * Lets a captain recruit the listed minepiece Zoro mobs by using a crew flag on them from the main
 * hand. The interaction is cancelled on both sides at high priority. The server then checks that
 * the player captains a crew, that the mob is unowned or already theirs and not tagged as a voyage
 * boss, and that the one-recruit limit tracked by VoyageGears holds. On success the mob joins the
 * captain's scoreboard team and crew, gets owner tags, and the recruit_zoro credit is given.
 */
package com.zalmenex.luffy;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;

@Mod.EventBusSubscriber(modid = VoyageCompat.ID)
public final class VoyageRecruitment {
    private static final Set<ResourceLocation> RECRUITS = Set.of(
            new ResourceLocation("minepiece", "zoro_east_blue"),
            new ResourceLocation("minepiece", "zoro_1"));

    private VoyageRecruitment() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void useCrewFlag(PlayerInteractEvent.EntityInteractSpecific event) {
        if (event.getHand() != InteractionHand.MAIN_HAND
                || !event.getItemStack().m_150930_(ModBlocks.FLAG.get().m_5456_())
                || !(event.getTarget() instanceof Mob zoro)
                || !RECRUITS.contains(ForgeRegistries.ENTITY_TYPES.getKey(zoro.m_6095_()))) {
            return;
        }
        // Cancelling on the client too, with a sided success result, stops the mob's own
        // interaction on both sides. Everything past the next check runs only on the server.
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));
        event.setCanceled(true);
        if (!(event.getEntity() instanceof ServerPlayer captain) || !zoro.m_6084_()) {
            return;
        }

        FactionsWorldData factions = FactionsWorldData.get();
        Crew crew = factions == null ? null : factions.getCrewWithCaptain(captain.m_20148_());
        if (crew == null) {
            reply(captain, "Create your pirate crew in Open Crew Menu (Comma by default).");
            return;
        }
        // A missing tag reads as an empty string, which counts as unowned.
        String owner = zoro.getPersistentData().m_128461_("OWNER_UUID");
        if ((!owner.isEmpty() && !owner.equals(captain.m_20149_()))
                || zoro.m_19880_().stream().anyMatch(tag -> tag.startsWith("voyage_boss_"))) {
            reply(captain, "This Zoro cannot join your crew.");
            return;
        }
        Crew current = factions.getCrewWithMember(zoro.m_20148_());
        if (current != null && current != crew) {
            reply(captain, "Zoro already belongs to another crew.");
            return;
        }
        // A Zoro already in this captain's crew passes here and only has its team and tags
        // refreshed. Only a new recruit is blocked by an earlier recruit_zoro credit.
        if (current == null && VoyageGears.done(captain, "recruit_zoro")) {
            reply(captain, "You have already recruited Zoro.");
            return;
        }

        Scoreboard scoreboard = captain.m_36329_();
        PlayerTeam team = scoreboard.m_83500_(captain.m_6302_());
        if (team == null) {
            // The team id comes from the UUID text. For 123e4567-e89b-..., the first 12 characters
            // are 123e4567-e89, dropping the hyphen leaves 123e4567e89, and the id is
            // lz123e4567e89. An existing team with that id is reused.
            String id = "lz" + captain.m_20149_().substring(0, 12).replace("-", "");
            team = scoreboard.m_83489_(id);
            if (team == null) {
                team = scoreboard.m_83492_(id);
            }
            team.m_83353_(Component.m_237113_(crew.getName()));
            scoreboard.m_6546_(captain.m_6302_(), team);
        }
        scoreboard.m_6546_(zoro.m_6302_(), team);
        CompoundTag ally = zoro.getPersistentData();
        ally.m_128359_("OWNER_UUID", captain.m_20149_());
        ally.m_128359_("CONVENE_UUID", captain.m_20149_());
        ally.m_128347_("friend_num", 0.0);
        ally.m_128347_("friend_num_worker", 0.0);
        zoro.m_21530_();
        zoro.m_6710_(null);
        zoro.m_21573_().m_26573_();
        // Adding the mob only when it isn't yet a member keeps a repeat use from listing it twice.
        if (current == null) {
            factions.addCrewMember(crew, zoro);
        }
        VoyageGears.credit(captain, "recruit_zoro");
        reply(captain, "Zoro joined your crew.");
    }

    private static void reply(ServerPlayer player, String message) {
        player.m_5661_(Component.m_237113_(message), true);
    }
}
