// Stand-in for the HyprMX SDK's HyprMXWebTrafficViewController (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebTrafficViewController {
}
