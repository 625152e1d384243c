/*
 * A caller of any of the six static methods gets an UnsupportedOperationException instead of a
 * result, so any decoding through this class fails at that call.
 */
package com.dralatec.traceback.ads;

/**
 * The pair cipher of the library's hidden strings. The strings are not recovered, so every
 * step refuses.
 */
final class CharCipher {

    /**
     * The private constructor leaves the static methods as the only way to use the class.
     */
    private CharCipher() {
    }

    static void transform(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw refuse();
    }

    static char[] transform(long key, char[] chars) {
        throw refuse();
    }

    static void applyCipher(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw refuse();
    }

    static void decryptPair(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw refuse();
    }

    static void apply(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw refuse();
    }

    static char[] apply(long key, char[] chars) {
        throw refuse();
    }

    /**
     * It returns the exception rather than throwing it, so each method can end in throw refuse(),
     * which the compiler accepts in a method that has a return type.
     */
    private static UnsupportedOperationException refuse() {
        return new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
