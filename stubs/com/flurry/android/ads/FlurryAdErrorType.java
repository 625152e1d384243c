// Stand-in for the Flurry SDK's FlurryAdErrorType (the SDK is not served here): only what the library calls.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
