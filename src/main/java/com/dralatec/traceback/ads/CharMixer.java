package com.dralatec.traceback.ads;

/**
 * The key mixing step of the library's hidden strings. The strings are not recovered, so every
 * step refuses.
 */
final class CharMixer {

    private CharMixer() {
    }

    static void mix(char[] state, char[] key, int index) {
        throw refuse();
    }

    static void mix(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw refuse();
    }

    static char[] mix(long key, char[] chars) {
        throw refuse();
    }

    private static UnsupportedOperationException refuse() {
        return new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
