// Stand-in for the Lifestreet SDK's SlotType (the SDK is not served here): the constants the library reads.
package com.lifestreet.android.lsmsdk;

public enum SlotType {
    NORMAL,
    INTERSTITIAL
}
