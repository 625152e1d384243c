// Stand-in for the InMobi SDK's InMobiInterstitial (the SDK is not served here): only what the library calls.
package com.inmobi.ads;

import java.util.Map;

/**
 * Only the listener interface is kept; unlike the SDK class, this stub has no way to create, load
 * or show an interstitial.
 */
public class InMobiInterstitial {

    public interface InterstitialAdListener2 {

        void onAdReceived(InMobiInterstitial interstitial);

        void onAdLoadSucceeded(InMobiInterstitial interstitial);

        void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status);

        void onAdWillDisplay(InMobiInterstitial interstitial);

        void onAdDisplayed(InMobiInterstitial interstitial);

        void onAdDisplayFailed(InMobiInterstitial interstitial);

        void onAdDismissed(InMobiInterstitial interstitial);

        void onAdInteraction(InMobiInterstitial interstitial, Map<Object, Object> params);

        void onUserLeftApplication(InMobiInterstitial interstitial);

        void onAdRewardActionCompleted(InMobiInterstitial interstitial, Map<Object, Object> rewards);
    }
}
