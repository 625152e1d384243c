package com.dralatec.traceback.ads;

/**
 * The rolling key stream of the library's hidden strings. The strings are not recovered, so every
 * step refuses.
 */
final class KeyStream {

    private KeyStream() {
    }

    static void next(char[] state, char[] key, int index) {
        throw refuse();
    }

    static void advance(char[] state, char[] key, int index) {
        throw refuse();
    }

    static void step(char[] state, char[] key, int index) {
        throw refuse();
    }

    private static UnsupportedOperationException refuse() {
        return new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
