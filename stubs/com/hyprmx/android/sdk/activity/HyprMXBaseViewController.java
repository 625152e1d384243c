// Stand-in for the HyprMX SDK's HyprMXBaseViewController (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.activity;

public class HyprMXBaseViewController {
}
