// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): empty callbacks to
// override. A failed load calls both onAdFailedToLoad forms, so either override sees it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
