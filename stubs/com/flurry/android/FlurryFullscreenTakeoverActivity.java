// Stand-in for the Flurry SDK's FlurryFullscreenTakeoverActivity (the SDK is not served here): only what the library calls.
package com.flurry.android;

public class FlurryFullscreenTakeoverActivity {
}
