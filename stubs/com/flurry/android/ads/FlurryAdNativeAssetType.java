// Stand-in for the Flurry SDK's FlurryAdNativeAssetType (the SDK is not served here): only what the library calls.
package com.flurry.android.ads;

public enum FlurryAdNativeAssetType {
    TEXT, IMAGE
}
