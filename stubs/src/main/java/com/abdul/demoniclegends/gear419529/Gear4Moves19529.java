// Stand-in for demoniclegends' form order and Gear 4 techniques. Stages: 0 base, 2, 3, 41 Bounceman,
// 43 Snakeman, 5.
package com.abdul.demoniclegends.gear419529;

public final class Gear4Moves19529 {
    static final String[] BOUNCEMAN = {"Kong Gun", "Kong Organ", "Leo Bazooka"};
    static final String[] SNAKEMAN = {"Jet Culverin", "King Cobra", "Python"};

    public static int nextStage(int stage) {
        return switch (stage) {
            case 0 -> 2;
            case 2 -> 3;
            case 3 -> 41;
            case 41 -> 43;
            case 43 -> 5;
            default -> 0;
        };
    }
}
