// Stand-in for mineminenomi's Crew: name, captain and members.
package xyz.pixelatedw.mineminenomi.api.crew;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;

public class Crew {
    private final String name;
    public final UUID captain;
    public final List<UUID> members = new ArrayList<>();

    public Crew(String name, Entity captain) {
        this.name = name;
        this.captain = captain.m_20148_();
        members.add(this.captain);
    }

    public String getName() {
        return name;
    }

    public void create(Level level) {
        FactionsWorldData.get().crews.add(this);
    }
}
