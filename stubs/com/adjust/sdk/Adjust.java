// Stand-in for the Adjust SDK's Adjust (the SDK is not served here): only what the library calls.
package com.adjust.sdk;

public final class Adjust {

    private static final Adjust defaultInstance = new Adjust();

    public static String getAdid() {
        return null;
    }

    public static Adjust getDefaultInstance() {
        return defaultInstance;
    }

    public AdjustAttribution getAttribution() {
        return null;
    }
}
