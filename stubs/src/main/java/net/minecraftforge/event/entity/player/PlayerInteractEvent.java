// Stand-in for Forge's PlayerInteractEvent.EntityInteractSpecific: a player using a hand on an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Forge's, this outer class is no event; only the nested class extends PlayerEvent.
 */
public class PlayerInteractEvent {
    public static class EntityInteractSpecific extends PlayerEvent {
        private final InteractionHand hand;
        private final Entity target;
        public InteractionResult result = InteractionResult.PASS;

        public EntityInteractSpecific(Player player, InteractionHand hand, Entity target) {
            super(player);
            this.hand = hand;
            this.target = target;
        }

        public InteractionHand getHand() {
            return hand;
        }

        public ItemStack getItemStack() {
            return getEntity().m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        }

        public Level getLevel() {
            return getEntity().m_9236_();
        }

        public Entity getTarget() {
            return target;
        }

        public void setCancellationResult(InteractionResult result) {
            this.result = result;
        }
    }
}
