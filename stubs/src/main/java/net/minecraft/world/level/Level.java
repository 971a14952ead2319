// Stand-in for Minecraft's Level: its side and scoreboard.
package net.minecraft.world.level;

import net.minecraft.world.scores.Scoreboard;

public class Level implements LevelAccessor {
    private final boolean clientSide;
    public final Scoreboard scoreboard = new Scoreboard();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }
}
