// Stand-in for Minecraft's PlayerTeam: name and display name.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;

public class PlayerTeam {
    public final String name;
    public Component displayName;

    PlayerTeam(String name) {
        this.name = name;
    }

    public void m_83353_(Component displayName) {
        this.displayName = displayName;
    }
}
