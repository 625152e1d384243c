// Stand-in for the Lifestreet SDK's AdType (the SDK is not served here): the constants the library reads.
package com.lifestreet.android.lsmsdk;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    VIDEO,
    AUDIO
}
