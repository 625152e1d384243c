// Stand-in for the Tapjoy SDK's Tapjoy (the SDK is not served here): only what the library calls.
package com.tapjoy;

public class Tapjoy {

    public static String getVersion() {
        return null;
    }
}
