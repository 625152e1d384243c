// Stand-in for the HyprMX SDK's Offer (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.api.data;

public class Offer {

    public String type;

    public int getRewardQuantity() {
        return 0;
    }

    public String getRewardText() {
        return null;
    }
}
