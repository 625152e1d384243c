// Stand-in for the HyprMX SDK's HyprMXWebViewWithClosableNavBar (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.graphics;

public class HyprMXWebViewWithClosableNavBar {
}
