// Stand-in for the InMobi SDK's obfuscated class com.inmobi.hw (the SDK is not served here): only what the library calls.
package com.inmobi;

public class hw {

    public static String e() {
        return null;
    }
}
