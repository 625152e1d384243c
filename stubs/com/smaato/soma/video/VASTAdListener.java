// Stand-in for the Smaato SDK's VASTAdListener (the SDK is not served here): the callbacks the library wraps.
package com.smaato.soma.video;

public interface VASTAdListener {

    void onReadyToShow();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();

    void onFailedToLoadAd();
}
