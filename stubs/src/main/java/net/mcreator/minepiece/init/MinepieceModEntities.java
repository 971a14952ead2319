// Stand-in for minepiece's entity types: the two Zoros and Garp 2.
package net.mcreator.minepiece.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public final class MinepieceModEntities {
    public static final EntityType<Mob> ZORO_EAST_BLUE = register("zoro_east_blue");
    public static final EntityType<Mob> ZORO_1 = register("zoro_1");
    public static final EntityType<Mob> MONKEY_D_GARP_2 = register("monkey_d_garp_2");

    private static EntityType<Mob> register(String path) {
        return ForgeRegistries.ENTITY_TYPES.register("minepiece:" + path, new EntityType<>(Mob::new, MobCategory.MONSTER));
    }
}
