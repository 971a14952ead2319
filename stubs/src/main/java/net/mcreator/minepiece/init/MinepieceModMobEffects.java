// Stand-in for minepiece's effects: the gear form and the double jump.
package net.mcreator.minepiece.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.RegistryObject;

public final class MinepieceModMobEffects {
    public static final RegistryObject<MobEffect> GEAR = new RegistryObject<>(new MobEffect());
    public static final RegistryObject<MobEffect> DOUBLE_JUMP_EFFECT = new RegistryObject<>(new MobEffect());
}
