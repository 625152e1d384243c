// Stand-in for Google Mobile Ads' AdView (the SDK is not served here): an empty FrameLayout whose
// loadAd reports onAdLoaded, or onAdFailedToLoad, to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public VideoController getVideoController() {
        return null;
    }

    /** Succeeds with a non-empty ad unit id and a connected network. */
    public void loadAd(AdRequest request) {
        final LoadAdError error = MobileAds.checkLoad(getContext(), adUnitId);
        Log.d(MobileAds.TAG, "AdView.loadAd " + adUnitId + " " + adSize + ": "
                + (error == null ? "loaded" : error.toString()));
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                MobileAds.deliverLoadResult(adListener, error);
            }
        });
    }
}
