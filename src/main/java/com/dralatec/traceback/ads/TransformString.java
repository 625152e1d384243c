package com.dralatec.traceback.ads;

/**
 * The pair transform of the library's hidden strings. The strings are not recovered, so it
 * refuses.
 */
final class TransformString {

    private TransformString() {
    }

    static void transform(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
