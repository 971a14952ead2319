// Stand-in for minepiece's twelve key mappings: a press sends the key's message through the client's
// connection; only the start and change technique messages are modelled.
package net.mcreator.minepiece.init;

import net.mcreator.minepiece.network.KeyChangeTechniqueMessage;
import net.mcreator.minepiece.network.KeyStartTechniqueMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public final class MinepieceModKeyMappings {
    private static final String CATEGORY = "key.categories.minepiece";

    public static final KeyMapping KEY_START_TECHNIQUE = new KeyMapping("key.minepiece.key_start_technique", 86, CATEGORY) {
        public void m_7249_(boolean down) {
            if (down != m_90857_()) send(down, 1);
            super.m_7249_(down);
        }
    };
    public static final KeyMapping KEY_CHANGE_TECHNIQUE = new KeyMapping("key.minepiece.key_change_technique", 67, CATEGORY) {
        public void m_7249_(boolean down) {
            if (down != m_90857_()) send(down, 2);
            super.m_7249_(down);
        }
    };
    public static final KeyMapping[] OTHER_KEYS = {
        new KeyMapping("key.minepiece.key_3", 49, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 3); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_4", 50, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 4); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_5", 51, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 5); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_6", 52, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 6); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_7", 53, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 7); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_8", 54, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 8); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_9", 55, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 9); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_10", 56, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 10); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_11", 57, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 11); super.m_7249_(down); } },
        new KeyMapping("key.minepiece.key_12", 48, CATEGORY) { public void m_7249_(boolean down) { if (down != m_90857_()) send(down, 12); super.m_7249_(down); } },
    };

    /** A press and, for the start key, a release reach the server player. */
    private static void send(boolean down, int key) {
        // The mod sends these key messages to the server as network packets; this stub calls their
        // handlers at once, on the calling thread, with the server player behind the client's
        // connection.
        ServerPlayer player = Minecraft.m_91087_().m_91403_().player();
        if (key == 1) KeyStartTechniqueMessage.pressAction(player, down ? 0 : 1, 0);
        else if (key == 2 && down) KeyChangeTechniqueMessage.pressAction(player, 0, 0);
    }
}
