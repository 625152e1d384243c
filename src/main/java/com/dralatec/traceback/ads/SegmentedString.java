package com.dralatec.traceback.ads;

/**
 * Holder of {@link KeyPair}.
 */
public class SegmentedString {

    /**
     * Two names that go together, such as those an adapter spec gives in getNames().
     */
    public static final class KeyPair {
        final String first;
        final String second;

        public KeyPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
