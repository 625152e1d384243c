// Stand-in for the HyprMX SDK's HyprMXRequiredInformationActivity (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.activity;

public class HyprMXRequiredInformationActivity {
}
