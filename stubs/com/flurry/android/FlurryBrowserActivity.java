// Stand-in for the Flurry SDK's FlurryBrowserActivity (the SDK is not served here): only what the library calls.
package com.flurry.android;

public class FlurryBrowserActivity {
}
