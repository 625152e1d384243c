// Stand-in for the Lifestreet SDK's StringUtils (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.commons;

public class StringUtils {

    public static boolean containsIgnoreCase(String text, String part) {
        return false;
    }
}
