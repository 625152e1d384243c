// Stand-in for the Flurry SDK's FlurryAdNativeAsset (the SDK is not served here): only what the library calls.
package com.flurry.android.ads;

public class FlurryAdNativeAsset {

    public String getName() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public FlurryAdNativeAssetType getType() {
        return null;
    }
}
