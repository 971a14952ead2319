// Stand-in for mineminenomi's entity stats capability: whether Pirate was chosen in character setup.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

public class EntityStatsCapability implements IEntityStats {
    public static final Capability<IEntityStats> INSTANCE = new Capability<>();

    public boolean pirate;

    public static Optional<IEntityStats> get(Entity entity) {
        return entity.getCapability(INSTANCE);
    }

    public boolean isPirate() {
        return pirate;
    }
}
