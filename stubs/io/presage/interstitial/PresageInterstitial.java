// Stand-in for the Presage SDK's PresageInterstitial (the SDK is not served here): only what the library calls.
package io.presage.interstitial;

public class PresageInterstitial {

    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
