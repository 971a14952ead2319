// Stand-in for OMP World's island installer: writes its island region file into the world's save directory.
package br.com.oneminepiece.ompworld.worldgen;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class ExtractedIslandRegionInstaller {
    public void onServerAboutToStart(MinecraftServer server) {
        Path region = server.m_129843_(LevelResource.f_78182_).resolve("region");
        try {
            Files.write(Files.createDirectories(region).resolve("r.0.0.mca"), new byte[8192]);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
