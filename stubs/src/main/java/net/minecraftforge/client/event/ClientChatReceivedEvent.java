// Stand-in for Forge's ClientChatReceivedEvent.System: a system message reaching the client.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {
    public static class System extends ClientChatReceivedEvent {
        /**
         * Final, with no setMessage, so listeners can't replace it as in Forge.
         */
        private final Component message;
        private final boolean overlay;

        public System(Component message, boolean overlay) {
            this.message = message;
            this.overlay = overlay;
        }

        public Component getMessage() {
            return message;
        }

        public boolean isOverlay() {
            return overlay;
        }
    }
}
