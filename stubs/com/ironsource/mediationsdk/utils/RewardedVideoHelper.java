// Stand-in for ironSource's RewardedVideoHelper (the SDK is not served here): only what the library calls.
package com.ironsource.mediationsdk.utils;

public class RewardedVideoHelper {

    public String getPlacementName() {
        return null;
    }
}
