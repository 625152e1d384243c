// Stand-in for the Smaato SDK's BannerView (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public class BannerView {

    public AdSettings getAdSettings() {
        return null;
    }
}
