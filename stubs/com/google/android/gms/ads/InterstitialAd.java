// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served here): loadAd reports its
// result on the main looper; a loaded ad's show() reports opened, then closed, and is used up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Succeeds with a non-empty ad unit id and a connected network. */
    public void loadAd(AdRequest request) {
        final LoadAdError error = MobileAds.checkLoad(context, adUnitId);
        Log.d(MobileAds.TAG, "InterstitialAd.loadAd " + adUnitId + ": "
                + (error == null ? "loaded" : error.toString()));
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                MobileAds.deliverLoadResult(adListener, error);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless an ad is loaded. */
    public void show() {
        if (!loaded) {
            Log.d(MobileAds.TAG, "InterstitialAd.show " + adUnitId + ": not loaded");
            return;
        }
        loaded = false;
        Log.d(MobileAds.TAG, "InterstitialAd.show " + adUnitId);
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
