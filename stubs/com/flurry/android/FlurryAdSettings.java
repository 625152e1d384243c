// Stand-in for the Flurry SDK's FlurryAdSettings (the SDK is not served here): only what the library calls.
package com.flurry.android;

public class FlurryAdSettings {
}
