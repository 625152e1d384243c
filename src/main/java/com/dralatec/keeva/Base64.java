package com.dralatec.keeva;

/**
 * Base64 through android.util.Base64.
 */
public final class Base64 {

    public static final int DEFAULT = android.util.Base64.DEFAULT;

    private Base64() {
    }

    /** Encodes the bytes on one line, without line breaks. */
    public static String encode(byte[] input) {
        return android.util.Base64.encodeToString(input, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] input, int flags) {
        return android.util.Base64.decode(input, flags);
    }
}
