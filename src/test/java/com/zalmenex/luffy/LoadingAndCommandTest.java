package com.zalmenex.luffy;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;

class LoadingAndCommandTest {
    @Test
    void bootRegistersTheChannelAndBothPacketsReachTheServer() {
        ServerPlayer plain = Game.join(false);
        assertEquals("2", NetworkRegistry.CHANNELS.get(new ResourceLocation(VoyageCompat.ID, "controls")).version);
        Game.send(VoyageCompat.Input.TRANSFORM);
        assertEquals("Eat the Gum-Gum Fruit to unlock Gear.", Game.last(plain));
        ServerPlayer gum = Game.join(true);
        Game.send(new VoyageCompat.Movement(8));
        assertTrue(gum.getPersistentData().m_128471_("PRESS_D"));
    }

    @Test
    void keyMappingsAreRegisteredAndNamedByTheLangFile() {
        Game.server();
        var keys = new java.util.HashMap<String, Integer>();
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.f_92059_) {
            if (!mapping.category.equals("key.categories.luffy_voyage")) continue;
            keys.put(mapping.name, mapping.key.value());
            assertNotEquals(mapping.name, Component.m_237115_(mapping.name).getString());
        }
        assertEquals(java.util.Map.of("key.luffy_voyage.select", 82, "key.luffy_voyage.transform", 78,
                "key.luffy_voyage.cast", 90), keys);
        assertEquals("Luffy Voyage", Component.m_237115_("key.categories.luffy_voyage").getString());
    }

    @Test
    void energyFillRefillsTargetsToTheirMaximum() throws CommandSyntaxException {
        ServerPlayer player = Game.join(false);
        Game.vars(player).PlayerEnergy = 10;
        Game.vars(player).PlayerEnergyMAX = 500;
        CommandSourceStack source = new CommandSourceStack(Game.server(), player, 2);
        assertEquals(1, Game.server().dispatcher.execute("voyageenergy fill @s", source));
        assertEquals(500, Game.vars(player).PlayerEnergy);
        assertEquals("Refilled energy for 1 player(s).", Game.last(player));
    }

    @Test
    void energyFillChecksPermissionNegativeMaximumAndMissingCapability() throws CommandSyntaxException {
        ServerPlayer player = Game.join(false);
        var dispatcher = Game.server().dispatcher;
        String fill = "voyageenergy fill " + player.m_6302_();
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(fill, new CommandSourceStack(Game.server(), player, 1)));
        CommandSourceStack source = new CommandSourceStack(Game.server(), player, 2);
        Game.vars(player).PlayerEnergy = 7;
        Game.vars(player).PlayerEnergyMAX = -5;
        dispatcher.execute(fill, source);
        assertEquals(0, Game.vars(player).PlayerEnergy);
        player.capabilities.clear();
        assertEquals(0, dispatcher.execute(fill, source));
        assertEquals("Refilled energy for 0 player(s).", Game.last(player));
    }
}
