// Stand-in for the Smaato SDK's RewardedVideoListener (the SDK is not served here): the callbacks the library wraps.
package com.smaato.soma.video;

public interface RewardedVideoListener {

    void onRewardedVideoStarted();

    void onFirstQuartileCompleted();

    void onSecondQuartileCompleted();

    void onThirdQuartileCompleted();

    void onRewardedVideoCompleted();

    void onReadyToShow();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();

    void onFailedToLoadAd();
}
