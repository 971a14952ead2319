// Stand-in for OMP World's island installer: writes its island region files into the world's save
// directory before the server starts.
package br.com.oneminepiece.ompworld.worldgen;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class ExtractedIslandRegionInstaller {
    private static final String[] REGIONS = {"r.0.0.mca", "r.-1.0.mca"};

    public void onServerAboutToStart(MinecraftServer server) {
        Path region = server.m_129843_(LevelResource.f_78182_).resolve("region");
        try {
            Files.createDirectories(region);
            for (String name : REGIONS) {
                if (Files.notExists(region.resolve(name))) Files.write(region.resolve(name), new byte[8192]);
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
