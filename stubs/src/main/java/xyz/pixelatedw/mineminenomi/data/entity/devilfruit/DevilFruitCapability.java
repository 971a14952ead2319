// Stand-in for mineminenomi's devil fruit capability: the id of the fruit eaten, if any.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

public class DevilFruitCapability {
    public static final Capability<DevilFruitCapability> INSTANCE = new Capability<>();

    public ResourceLocation fruit;

    public static Optional<DevilFruitCapability> get(Entity entity) {
        return entity.getCapability(INSTANCE);
    }

    public Optional<ResourceLocation> getDevilFruit() {
        return Optional.ofNullable(fruit);
    }
}
