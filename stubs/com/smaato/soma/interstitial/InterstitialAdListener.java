// Stand-in for the Smaato SDK's InterstitialAdListener (the SDK is not served here): the callbacks the library wraps.
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {

    void onReadyToShow();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();

    void onFailedToLoadAd();
}
