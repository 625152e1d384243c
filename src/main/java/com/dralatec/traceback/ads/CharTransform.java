package com.dralatec.traceback.ads;

/**
 * The char transform of the library's hidden strings (OpenXProvider). The strings are not
 * recovered, so it refuses.
 */
final class CharTransform {

    private CharTransform() {
    }

    static char[] apply(long key, char[] chars) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
