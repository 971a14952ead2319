// Stand-in for demoniclegends' Gear 5 scenes: the length in ticks of each slot's scene, 0 for none.
package com.abdul.demoniclegends.combat19538;

public final class Gear5Scene19538 {
    private static final int[] LENGTHS = {0, 0, 0, 80};

    public static int length(int slot) {
        return slot >= 0 && slot < LENGTHS.length ? LENGTHS[slot] : 0;
    }
}
