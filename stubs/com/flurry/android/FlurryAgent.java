// Stand-in for the Flurry SDK's FlurryAgent (the SDK is not served here): only what the library calls.
package com.flurry.android;

public final class FlurryAgent {

    public static String getReleaseVersion() {
        return null;
    }
}
