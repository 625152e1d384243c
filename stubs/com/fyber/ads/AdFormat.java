// Stand-in for the Fyber SDK's AdFormat (the SDK is not served here): only what the library calls.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL, REWARDED_VIDEO, INTERSTITIAL, BANNER, UNKNOWN
}
