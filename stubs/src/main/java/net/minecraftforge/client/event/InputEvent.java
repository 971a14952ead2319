// Stand-in for Forge's InputEvent: key and mouse button input in GLFW terms.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key;
        private final int scanCode;
        private final int action;

        /**
         * modifiers is dropped; there is no getModifiers as in Forge's event.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.scanCode = scanCode;
            this.action = action;
        }

        public int getKey() {
            return key;
        }

        public int getScanCode() {
            return scanCode;
        }

        public int getAction() {
            return action;
        }
    }

    public static class MouseButton extends InputEvent {
        public static class Post extends MouseButton {
            private final int button;
            private final int action;

            /**
             * modifiers is dropped here too, with no getModifiers.
             */
            public Post(int button, int action, int modifiers) {
                this.button = button;
                this.action = action;
            }

            public int getButton() {
                return button;
            }

            public int getAction() {
                return action;
            }
        }
    }
}
