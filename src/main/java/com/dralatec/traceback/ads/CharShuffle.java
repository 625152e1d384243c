package com.dralatec.traceback.ads;

/**
 * Reorders a char array based on the bits of a mask.
 * Set bits place up to four chars at the front; all other chars fill from index 4 onward.
 */
public final class CharShuffle {

    public static char[] shuffleChars(long mask, char[] src) {
        char[] result = new char[src.length];
        int frontPtr = 0;
        int backPtr = 4;

        for (int i = 0; i < src.length; i++) {
            boolean flag = ((mask >>> i) & 1L) == 1L;
            if (flag && frontPtr < 4 || backPtr >= result.length) {
                result[frontPtr] = src[i];
                frontPtr = frontPtr + 1;
            } else {
                result[backPtr] = src[i];
                backPtr = backPtr + 1;
            }
        }
        return result;
    }
}
