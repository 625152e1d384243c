// Stand-in for Google Mobile Ads' NativeContentAdView (the SDK is not served here): only what the library calls.
package com.google.android.gms.ads.formats;

import android.view.View;

public class NativeContentAdView {

    public View getCallToActionView() {
        return null;
    }

    public View getBodyView() {
        return null;
    }

    public View getHeadlineView() {
        return null;
    }

    public View getLogoView() {
        return null;
    }

    public View getImageView() {
        return null;
    }

    public View getAdvertiserView() {
        return null;
    }

    public MediaView getMediaView() {
        return null;
    }
}
