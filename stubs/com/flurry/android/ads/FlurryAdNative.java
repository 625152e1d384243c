// Stand-in for the Flurry SDK's FlurryAdNative (the SDK is not served here): only what the library calls.
package com.flurry.android.ads;

import java.util.Collections;
import java.util.List;

public class FlurryAdNative {

    private FlurryAdNativeListener listener;

    public String getAdSpace() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public List<FlurryAdNativeAsset> getAssetList() {
        return Collections.emptyList();
    }
}
