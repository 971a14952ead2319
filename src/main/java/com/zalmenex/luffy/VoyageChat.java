/*
 * On the client, cancels system chat messages from another addon's welcome. A message matches if
 * its text equals the translated hakminepiece.discord string, or if any component in it opens the
 * fixed invite address. Overlay messages always pass through untouched.
 */
package com.zalmenex.luffy;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = VoyageCompat.ID,
        value = Dist.CLIENT)
public final class VoyageChat {
    private static final String HAKMINE_INVITE =
            "https://discord.com/invite/EXAMPLE0000";

    @SubscribeEvent
    public static void hideAddonWelcome(ClientChatReceivedEvent.System event) {
        if (event.isOverlay()) return;
        Component message = event.getMessage();
        if (message.getString().equals(
                        Component.m_237115_("hakminepiece.discord").getString())
                || isHakmineInvite(message)) {
            event.setCanceled(true);
        }
    }

    /**
     * Tests this component's own click event first, then recurses into its child components, so a
     * link nested at any depth still matches.
     */
    private static boolean isHakmineInvite(Component text) {
        var click = text.m_7383_().m_131182_();
        return click != null && click.m_130622_() == ClickEvent.Action.OPEN_URL
                && HAKMINE_INVITE.equals(click.m_130623_())
                || text.m_7360_().stream().anyMatch(VoyageChat::isHakmineInvite);
    }
}
