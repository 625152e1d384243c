// Stand-in for the Smaato SDK's VASTView (the SDK is not served here): only what the library calls.
package com.smaato.soma.video;

import com.smaato.soma.internal.vast.VASTAd;

public class VASTView {

    private VASTAdListener vastAdListener;
    private RewardedVideoListener rewardedVideoListener;

    public boolean isRewardedVideo() {
        return false;
    }

    public VASTAd getVastAd() {
        return null;
    }

    public VASTAdListener getVastAdListener() {
        return vastAdListener;
    }

    public void setVastAdListener(VASTAdListener vastAdListener) {
        this.vastAdListener = vastAdListener;
    }

    public RewardedVideoListener getRewardedVideoListener() {
        return rewardedVideoListener;
    }

    public void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        this.rewardedVideoListener = rewardedVideoListener;
    }
}
