// Stand-in for mineminenomi's entity stats capability: the faction chosen in character setup.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class EntityStatsCapability implements IEntityStats {
    public static final Capability<IEntityStats> INSTANCE = new Capability<>();

    public String faction = "";

    public static LazyOptional<IEntityStats> get(Entity entity) {
        return entity.getCapability(INSTANCE);
    }

    @Override
    public boolean isPirate() {
        return faction.equals("pirate");
    }
}
