// Stand-in for the InMobi SDK's InMobiSdk (the SDK is not served here): only what the library calls.
package com.inmobi.sdk;

public class InMobiSdk {

    public static String getVersion() {
        return null;
    }
}
