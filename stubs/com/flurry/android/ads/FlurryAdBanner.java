// Stand-in for the Flurry SDK's FlurryAdBanner (the SDK is not served here): only what the library calls.
package com.flurry.android.ads;

public class FlurryAdBanner {

    private FlurryAdBannerListener listener;

    public String getAdSpace() {
        return null;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }
}
