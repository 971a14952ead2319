// Stand-in for Minecraft's LevelResource: a path inside the world's save directory.
package net.minecraft.world.level.storage;

public final class LevelResource {
    // ROOT: the save directory itself.
    public static final LevelResource f_78182_ = new LevelResource(".");

    public final String id;

    private LevelResource(String id) {
        this.id = id;
    }
}
