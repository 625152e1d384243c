package com.dralatec.traceback.ads;

/**
 * Key mixing of the decoder of ConnectorLoadTask's hidden strings. The strings are not
 * recovered and no decoder is shipped: mixing refuses.
 */
final class KeyMixer {

    private KeyMixer() {
    }

    static void mix(char[] stateA, char[] stateB, int index) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
