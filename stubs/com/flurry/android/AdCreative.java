// Stand-in for the Flurry SDK's AdCreative (the SDK is not served here): only what the library calls.
package com.flurry.android;

public class AdCreative {

    public String getFormat() {
        return null;
    }
}
