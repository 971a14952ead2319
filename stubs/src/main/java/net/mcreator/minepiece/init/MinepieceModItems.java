// Stand-in for minepiece's items: the Gum-Gum fruit and the Garp 2 spawn egg.
package net.mcreator.minepiece.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MinepieceModItems {
    public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_GOMU_GOMU =
            new RegistryObject<>(ForgeRegistries.ITEMS.register("minepiece:item_devil_fruit_gomu_gomu", new Item()));
    public static final RegistryObject<Item> MONKEY_D_GARP_2_SPAWN_EGG =
            new RegistryObject<>(ForgeRegistries.ITEMS.register("minepiece:monkey_d_garp_2_spawn_egg", new Item()));
}
