// Stand-in for Forge's MissingMappingsEvent: the saved ids a registry no longer has, each of which a
// listener may remap.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
    private final ForgeRegistry<?> registry;
    private final List<Mapping<?>> mappings;

    public MissingMappingsEvent(ForgeRegistry<?> registry, Collection<ResourceLocation> missing) {
        this.registry = registry;
        this.mappings = missing.stream().<Mapping<?>>map(Mapping::new).toList();
    }

    @SuppressWarnings("unchecked")
    public <T> List<Mapping<T>> getMappings(ForgeRegistry<T> key, String namespace) {
        return key != registry ? List.of() : mappings.stream()
                .filter(mapping -> mapping.key.m_135827_().equals(namespace)).map(mapping -> (Mapping<T>) mapping).toList();
    }

    public static class Mapping<T> {
        private final ResourceLocation key;
        public T target;

        Mapping(ResourceLocation key) {
            this.key = key;
        }

        public ResourceLocation getKey() {
            return key;
        }

        /**
         * Only stores the target; Forge's Mapping also marks its action as a remap.
         */
        public void remap(T target) {
            this.target = target;
        }
    }
}
