// Stand-in for Minecraft's ServerAdvancementManager: reads data/<namespace>/advancements/<path>.json
// from the class path, keeping the names of its criteria.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        // Read from the system class path on first lookup and cached, unlike the real manager,
        // which serves what data packs loaded; a missing file gives null and isn't cached.
        return loaded.computeIfAbsent(id, key -> {
            String path = "data/" + key.m_135827_() + "/advancements/" + key.m_135815_() + ".json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
                if (in == null) return null;
                Set<String> criteria = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("criteria").entrySet().stream()
                        .map(Map.Entry::getKey).collect(Collectors.toSet());
                return new Advancement(key, criteria);
            } catch (java.io.IOException exception) {
                throw new java.io.UncheckedIOException(exception);
            }
        });
    }
}
