package com.dralatec.traceback.ads;

/**
 * The pair cipher of the library's hidden strings (FlurryBridge, BinaryNode, FetchCallback, InitRunnable,
 * AdObjectEventReporter decode with it). The strings are not recovered, so it refuses.
 */
final class CharPairCipher {

    private CharPairCipher() {
    }

    static void decrypt(char[] pair, char keyA, char keyB, char keyC, char keyD) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
