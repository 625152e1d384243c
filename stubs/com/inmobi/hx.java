// Stand-in for the InMobi SDK's obfuscated class com.inmobi.hx (the SDK is not served here): only what the library calls.
package com.inmobi;

public class hx {

    public static String f() {
        return null;
    }
}
