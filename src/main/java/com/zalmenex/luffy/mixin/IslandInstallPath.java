/*
 * Swaps the world-path lookup inside the installer's onServerAboutToStart for a fully resolved
 * real path. Server start stops with an IllegalStateException when that directory cannot be
 * resolved or resolves somewhere other than inside its own save path.
 */
package com.zalmenex.luffy.mixin;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(
        targets = "br.com.oneminepiece.ompworld.worldgen.ExtractedIslandRegionInstaller",
        remap = false
)
public abstract class IslandInstallPath {
    @Redirect(
            method = "onServerAboutToStart",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/MinecraftServer;m_129843_(Lnet/minecraft/world/level/storage/LevelResource;)Ljava/nio/file/Path;",
                    remap = false
            ),
            remap = false
    )
    private Path canonicalWorldPath(MinecraftServer server, LevelResource resource) {
        // The path is made absolute and normalized first, so getParent and getFileName below work
        // on a clean form.
        Path source = server.m_129843_(resource).toAbsolutePath().normalize();

        try {
            Path real = source.toRealPath();
            // The parent's real path is resolved and the final name is re-appended. If the leaf
            // itself is a link pointing elsewhere the two paths differ, and toRealPath also throws
            // when the directory does not exist.
            if (!real.equals(source.getParent().toRealPath().resolve(source.getFileName()))) {
                throw new IOException("World directory resolves outside its save path: " + source);
            }
            return real;
        } catch (IOException exception) {
            throw new IllegalStateException("Could not resolve the imported-island save directory", exception);
        }
    }
}
