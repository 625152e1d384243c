// Stand-in for the Presage SDK's PresageOptinVideoCallback (the SDK is not served here): only what the library calls.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;

public interface PresageOptinVideoCallback {

    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int errorCode);

    void onAdRewarded(RewardItem rewardItem);
}
