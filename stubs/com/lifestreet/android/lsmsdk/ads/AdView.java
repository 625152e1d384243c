// Stand-in for the Lifestreet SDK's AdView (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.ads;

public class AdView {

    private AdListener listener;

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
