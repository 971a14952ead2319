// Stand-in for Skillz's client: whether an input is its bound start (G, mouse 3) or change (H, mouse 4) technique input.
package com.youpiece.skillz.client;

public final class SkillzClientMod {
    public static boolean isStartTechniqueKey(int keyCode, int scanCode) {
        return keyCode == 71;
    }

    public static boolean isChangeTechniqueKey(int keyCode, int scanCode) {
        return keyCode == 72;
    }

    public static boolean isStartTechniqueMouse(int button) {
        return button == 3;
    }

    public static boolean isChangeTechniqueMouse(int button) {
        return button == 4;
    }
}
