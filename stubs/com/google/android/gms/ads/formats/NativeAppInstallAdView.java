// Stand-in for Google Mobile Ads' NativeAppInstallAdView (the SDK is not served here): only what the library calls.
package com.google.android.gms.ads.formats;

import android.view.View;

public class NativeAppInstallAdView {

    public View getCallToActionView() {
        return null;
    }

    public View getBodyView() {
        return null;
    }

    public View getHeadlineView() {
        return null;
    }

    public View getIconView() {
        return null;
    }

    public View getImageView() {
        return null;
    }

    public View getPriceView() {
        return null;
    }

    public View getStoreView() {
        return null;
    }

    public View getStarRatingView() {
        return null;
    }

    public MediaView getMediaView() {
        return null;
    }
}
