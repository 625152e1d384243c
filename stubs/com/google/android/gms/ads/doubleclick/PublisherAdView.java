// Stand-in for Google Mobile Ads' PublisherAdView (the SDK is not served here): only what the library calls.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;

public class PublisherAdView {

    private AdListener adListener;

    public VideoController getVideoController() {
        return null;
    }

    public AdSize getAdSize() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
