// Stand-in for the HyprMX SDK's PlacementType (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    REWARDED, INTERSTITIAL, INVALID, NOT_INITIALIZED
}
