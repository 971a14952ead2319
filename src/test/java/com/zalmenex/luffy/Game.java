/*
 * Shared helpers for the Voyage tests. server() boots the host, and join() adds players named P1,
 * P2 and so on. The other helpers read capability variables and persistent data, grant voyage ids,
 * send control messages, advance ticks and read the newest chat line. unlock() is built on grant()
 * and UNLOCKS, and grant() needs the booted server for its lookup, which is why join() boots
 * first.
 */
package com.zalmenex.luffy;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import standin.Host;

final class Game {
    /** Unlocking gears 2, 3, 4 and 5. */
    static final String[][] UNLOCKS = {{"route_sky"}, {"gear_two", "won_enel"}, {"gear_three", "won_pacifista"},
            {"gear_four", "spark_ready"}};
    /**
     * Never reset, so player names stay distinct across every test in one run.
     */
    private static int players;

    /**
     * Rethrows any boot failure as an unchecked exception, so no helper or test needs a throws
     * clause.
     */
    static MinecraftServer server() {
        try {
            return Host.boot();
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
    }

    /**
     * With nativeGum the player holds the Gum-Gum fruit item in PlayerDevilFruit, which is what
     * the gear tests treat as owning the fruit.
     */
    static ServerPlayer join(boolean nativeGum) {
        server();
        ServerPlayer player = Host.join("P" + ++players);
        if (nativeGum) vars(player).PlayerDevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
        return player;
    }

    /**
     * Gives null when the entity lacks the capability, for example after its capabilities are
     * cleared.
     */
    static MinepieceModVariables.PlayerVariables vars(Entity entity) {
        return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
    }

    static CompoundTag data(Entity entity) {
        return entity.getPersistentData();
    }

    /**
     * Each id becomes a ResourceLocation in the voyage namespace, is looked up through the server
     * and is passed on with the criterion name earned.
     */
    static void grant(ServerPlayer player, String... ids) {
        for (String id : ids) player.m_8960_().m_135988_(server().m_129889_().m_136041_(new ResourceLocation("voyage", id)), "earned");
    }

    /**
     * Grants rows 0 through gear-2. unlock(p, 1) grants nothing, and unlock(p, 3) grants
     * route_sky, then gear_two and won_enel. The gear must be 1 to 5, or the loop runs past the
     * four rows.
     */
    static void unlock(ServerPlayer player, int gear) {
        for (int i = 0; i < gear - 1; i++) grant(player, UNLOCKS[i]);
    }

    /**
     * Goes out on the same channel a client uses, so the server-side handlers run for it.
     */
    static void send(Object message) {
        VoyageCompat.CONTROLS.sendToServer(message);
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) Host.tick();
    }

    /**
     * Throws if the player has not received any message yet.
     */
    static String last(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }
}
