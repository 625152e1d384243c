// Stand-in for the HyprMX SDK's HyprMXHelper (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk;

public class HyprMXHelper {

    public static HyprMXHelper getInstance() {
        return null;
    }

    public String getDistributorId() {
        return null;
    }

    public String getPropertyId() {
        return null;
    }
}
