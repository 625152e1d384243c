package com.dralatec.traceback.ads;

/**
 * Interns the names and texts that the config readers and the script parser keep, so equal
 * strings share one instance.
 */
final class StringInterner {

    private StringInterner() {
    }

    static String intern(String s) {
        return s != null ? s.intern() : null;
    }
}
