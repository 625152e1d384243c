// Stand-in for the Lifestreet SDK's Utils (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.commons;

public class Utils {

    public static byte[] decompress(byte[] data) {
        return null;
    }
}
