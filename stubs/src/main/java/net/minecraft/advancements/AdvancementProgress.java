// Stand-in for Minecraft's AdvancementProgress: done once every criterion is awarded.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> awarded = new HashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    /**
     * This needs every criterion, while Minecraft needs one per requirement group.
     */
    public boolean m_8193_() {
        return awarded.containsAll(advancement.criteria());
    }

    public boolean m_8196_(String criterion) {
        return advancement.criteria().contains(criterion) && awarded.add(criterion);
    }
}
