// Stand-in for Minecraft's KeyMapping: a named key bound to one input, and whether it is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final String name;
    public final String category;
    public final InputConstants.Key key;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
    }

    public boolean isActiveAndMatches(InputConstants.Key input) {
        return key.equals(input);
    }

    public boolean m_90857_() {
        return down;
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }
}
