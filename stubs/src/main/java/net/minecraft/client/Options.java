// Stand-in for Minecraft's Options: the movement and jump mappings, and every registered mapping.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public final class Options {
    private static final String MOVEMENT = "key.categories.movement";

    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, MOVEMENT);
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, MOVEMENT);
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, MOVEMENT);
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, MOVEMENT);
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, MOVEMENT);
    /**
     * This holds only these five mappings, while Minecraft's keyMappings is an array of every
     * mapping.
     */
    public final List<KeyMapping> f_92059_ = new ArrayList<>(List.of(f_92085_, f_92086_, f_92087_, f_92088_, f_92089_));
}
