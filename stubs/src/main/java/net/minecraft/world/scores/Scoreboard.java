// Stand-in for Minecraft's Scoreboard: teams by name and each member's team.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();
    private final Map<String, PlayerTeam> teamOf = new HashMap<>();

    public PlayerTeam m_83500_(String member) {
        return teamOf.get(member);
    }

    public PlayerTeam m_83489_(String name) {
        return teams.get(name);
    }

    public PlayerTeam m_83492_(String name) {
        // An existing team is returned, where the real scoreboard throws IllegalArgumentException.
        return teams.computeIfAbsent(name, PlayerTeam::new);
    }

    public boolean m_6546_(String member, PlayerTeam team) {
        return teamOf.put(member, team) != team;
    }
}
