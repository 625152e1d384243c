// Stand-in for the Flurry SDK's FlurryAdSize (the SDK is not served here): only what the library calls.
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_TOP, BANNER_BOTTOM, FULLSCREEN
}
