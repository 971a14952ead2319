// Stand-in for mineminenomi's faction world data: the crews of the world.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;

public class FactionsWorldData {
    private static final FactionsWorldData INSTANCE = new FactionsWorldData();

    public final List<Crew> crews = new ArrayList<>();

    public static FactionsWorldData get() {
        return INSTANCE;
    }

    public Crew getCrewWithCaptain(UUID id) {
        return crews.stream().filter(crew -> crew.captain.equals(id)).findFirst().orElse(null);
    }

    public Crew getCrewWithMember(UUID id) {
        return crews.stream().filter(crew -> crew.members.contains(id)).findFirst().orElse(null);
    }

    public void addCrewMember(Crew crew, Entity member) {
        crew.members.add(member.m_20148_());
    }
}
