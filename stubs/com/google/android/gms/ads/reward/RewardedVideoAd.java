// Stand-in for Google Mobile Ads' RewardedVideoAd (the SDK is not served here): only what the library calls.
package com.google.android.gms.ads.reward;

import android.os.Bundle;

public class RewardedVideoAd {

    private RewardedVideoAdListener rewardedVideoAdListener;

    public Bundle getAdMetadata() {
        return null;
    }

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return rewardedVideoAdListener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
        this.rewardedVideoAdListener = rewardedVideoAdListener;
    }
}
