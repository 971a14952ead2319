// Stand-in for Minecraft's Player: game mode, inventory and the level's scoreboard.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    /**
     * Independent flags, so both can be true, unlike a real game mode.
     */
    public boolean creative;
    public boolean spectator;

    public Player(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_5833_() {
        return spectator;
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Scoreboard m_36329_() {
        return level.scoreboard;
    }
}
