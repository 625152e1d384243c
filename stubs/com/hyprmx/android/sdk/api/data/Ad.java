// Stand-in for the HyprMX SDK's Ad (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.api.data;

public class Ad {

    public String type;
}
