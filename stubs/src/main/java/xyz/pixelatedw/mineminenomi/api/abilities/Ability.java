// Stand-in for mineminenomi's Ability: a use is announced by AbilityUseEvent.Pre and counted unless cancelled.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent;

public class Ability {
    private final AbilityCore core;
    public int uses;

    public Ability(AbilityCore core) {
        this.core = core;
    }

    public AbilityCore getCore() {
        return core;
    }

    public boolean use(Entity user) {
        if (MinecraftForge.EVENT_BUS.post(new AbilityUseEvent.Pre(user, this))) return false;
        uses++;
        return true;
    }
}
