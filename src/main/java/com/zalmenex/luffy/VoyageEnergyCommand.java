/*
 * Registers the command voyageenergy fill with a targets argument, allowed only for sources that
 * pass m_6761_(2). For each selected player that has the player-variables capability, it sets
 * current energy to that player's maximum and syncs the change. Players without the capability are
 * skipped and left out of the count. The reply states how many players were refilled.
 */
package com.zalmenex.luffy;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VoyageCompat.ID)
public final class VoyageEnergyCommand {
    private VoyageEnergyCommand() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> refill = Commands.m_82127_("voyageenergy")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("fill")
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes(context -> {
                                    int count = 0;
                                    for (ServerPlayer target : EntityArgument.m_91477_(context, "targets")) {
                                        MinepieceModVariables.PlayerVariables variables = target
                                                .getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY)
                                                .orElse(null);
                                        if (variables == null) continue;
                                        // Math.max keeps the result from going negative, so a
                                        // stored maximum of -5 sets energy to 0.
                                        variables.PlayerEnergy = Math.max(0d, variables.PlayerEnergyMAX);
                                        variables.syncPlayerVariables(target);
                                        count++;
                                    }
                                    // Copied into an effectively final local because the feedback
                                    // lambda cannot capture count, which changes inside the loop.
                                    int amount = count;
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("Refilled energy for " + amount + " player(s)."),
                                            true);
                                    // Returns 0 when nobody was refilled, for example when every
                                    // target lacks the capability, so the command counts as not
                                    // succeeding.
                                    return count == 0 ? 0 : Command.SINGLE_SUCCESS;
                                })));
        event.getDispatcher().register(refill);
    }
}
