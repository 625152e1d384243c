package com.dralatec.traceback.ads;

/**
 * The stream state of the decoding of the library's hidden strings (TapjoyBridge). The strings are
 * not recovered: every call fails.
 */
final class CipherState {

    private CipherState() {
    }

    static void advance(char[] state, char[] key, int index) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
