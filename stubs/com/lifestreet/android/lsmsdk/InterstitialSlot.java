// Stand-in for the Lifestreet SDK's InterstitialSlot (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

public class InterstitialSlot {

    public String getSlotTag() {
        return null;
    }
}
