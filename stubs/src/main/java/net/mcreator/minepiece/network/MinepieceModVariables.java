// Stand-in for minepiece's player variables capability; a sync copies them to the player's client.
package net.mcreator.minepiece.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public final class MinepieceModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables implements Cloneable {
        public ItemStack PlayerDevilFruit = ItemStack.f_41583_;
        public boolean PlayerBattleMode;
        public boolean UseDevilAbilities;
        public boolean noChangeTechnique;
        public double PlayerSkill1;
        public double PlayerSelectNumber;
        public double PlayerEnergy;
        public double PlayerEnergyMAX;
        public String PlayerSelectName = "";

        public void syncPlayerVariables(Entity entity) {
            // The mod sends a sync packet here; this stub stores a shallow clone on the client, so
            // the PlayerDevilFruit stack is shared rather than copied.
            if (entity instanceof ServerPlayer player && player.client != null) {
                try {
                    player.client.capabilities.put(PLAYER_VARIABLES_CAPABILITY, clone());
                } catch (CloneNotSupportedException exception) {
                    throw new AssertionError(exception);
                }
            }
        }
    }
}
