// Stand-in for Google Mobile Ads' RewardItem (the SDK is not served here): only what the library calls.
package com.google.android.gms.ads.reward;

public class RewardItem {

    public String getType() {
        return null;
    }

    public int getAmount() {
        return 0;
    }
}
