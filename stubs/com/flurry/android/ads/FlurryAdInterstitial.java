// Stand-in for the Flurry SDK's FlurryAdInterstitial (the SDK is not served here): only what the library calls.
package com.flurry.android.ads;

public class FlurryAdInterstitial {

    private FlurryAdInterstitialListener listener;

    public String getAdSpace() {
        return null;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }
}
