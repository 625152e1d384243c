// Stand-in for the Lifestreet SDK's MRAIDController (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {

    public enum MRAIDPlacementType {
        INLINE,
        INTERSTITIAL,
        MRAIDPlacementType
    }

    public boolean isInterstitial() {
        return false;
    }

    public MRAIDPlacementType getPlacementType() {
        return null;
    }
}
