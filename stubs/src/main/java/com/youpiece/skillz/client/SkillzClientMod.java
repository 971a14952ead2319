// Stand-in for Skillz's client: whether an input is its bound start or change technique key or button.
package com.youpiece.skillz.client;

public final class SkillzClientMod {
    static final int START_KEY = 71;
    static final int CHANGE_KEY = 72;
    static final int START_BUTTON = 3;
    static final int CHANGE_BUTTON = 4;

    public static boolean isStartTechniqueKey(int keyCode, int scanCode) {
        return keyCode == START_KEY;
    }

    public static boolean isChangeTechniqueKey(int keyCode, int scanCode) {
        return keyCode == CHANGE_KEY;
    }

    public static boolean isStartTechniqueMouse(int button) {
        return button == START_BUTTON;
    }

    public static boolean isChangeTechniqueMouse(int button) {
        return button == CHANGE_BUTTON;
    }
}
