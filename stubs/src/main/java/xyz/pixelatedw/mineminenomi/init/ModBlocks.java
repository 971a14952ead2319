// Stand-in for mineminenomi's blocks: the crew flag, whose item is registered as mineminenomi:flag.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final RegistryObject<Block> FLAG = new RegistryObject<>(new Block());

    static {
        ForgeRegistries.ITEMS.register("mineminenomi:flag", FLAG.get().m_5456_());
    }
}
