// Stand-in for mineminenomi's Ability: a use is announced by AbilityUseEvent.Pre and happens unless cancelled.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent;

public record Ability(AbilityCore getCore) {
    public boolean use(Entity user) {
        return !MinecraftForge.EVENT_BUS.post(new AbilityUseEvent.Pre(user, this));
    }
}
