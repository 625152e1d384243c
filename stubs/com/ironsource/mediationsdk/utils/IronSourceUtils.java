// Stand-in for ironSource's IronSourceUtils (the SDK is not served here): only what the library calls.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {

    public static String getSDKVersion() {
        return null;
    }
}
