// Stand-in for the HyprMX SDK's HyprMXProperties (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.utility;

public class HyprMXProperties {
}
