// Stand-in for Forge's NetworkRegistry: the channels by name.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        SimpleChannel channel = new SimpleChannel(version.get(), clientAccepted, serverAccepted);
        CHANNELS.put(name, channel);
        return channel;
    }

    /** Whether both sides accept every channel's version, as the login handshake checks. */
    public static boolean accepted() {
        return CHANNELS.values().stream().allMatch(SimpleChannel::accepted);
    }
}
