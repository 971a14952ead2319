/*
 * Replaces the OverlayBattleModeProcedure.execute call inside the swing procedure's execute. For
 * players, the answer comes from checks on the player and the held stack; other entities still get
 * the original check.
 */
package com.zalmenex.luffy.mixin;

import net.mcreator.minepiece.procedures.OverlayBattleModeProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(
        targets = "net.mcreator.minepiece.procedures.WhenEntitySwingHandProcedure",
        remap = false
)
public abstract class NativeMelee {

    @Redirect(
            method = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/mcreator/minepiece/procedures/OverlayBattleModeProcedure;execute(Lnet/minecraft/world/entity/Entity;)Z",
                    remap = false
            ),
            remap = false
    )
    private static boolean allowBasicAttack(Entity attacker) {
        // A player passes only when m_6084_ is true, m_7500_, m_5833_ and m_6117_ are all false,
        // and the stack from m_21205_ either satisfies m_41619_ or holds a SwordItem. Battle mode
        // is not consulted for players.
        if (attacker instanceof Player player) {
            ItemStack held = player.m_21205_();
            return player.m_6084_()
                    && !player.m_7500_()
                    && !player.m_5833_()
                    && !player.m_6117_()
                    && (held.m_41619_() || held.m_41720_() instanceof SwordItem);
        }
        // The redirect replaces the call for every entity, so non-players are routed back to the
        // original procedure to keep its result.
        return OverlayBattleModeProcedure.execute(attacker);
    }
}
