package com.dralatec.traceback.ads;

/**
 * The key schedule of the library's hidden strings (PresageProvider). The strings are not
 * recovered, so it refuses.
 */
final class KeySchedule {

    private KeySchedule() {
    }

    static void advance(char[] keyStream, char[] stateStream, int index) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
