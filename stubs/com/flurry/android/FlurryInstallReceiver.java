// Stand-in for the Flurry SDK's FlurryInstallReceiver (the SDK is not served here): only what the library calls.
package com.flurry.android;

public class FlurryInstallReceiver {
}
