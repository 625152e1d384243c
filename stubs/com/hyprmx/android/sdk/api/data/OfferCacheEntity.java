// Stand-in for the HyprMX SDK's OfferCacheEntity (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {

    public String clickThroughUrl;
}
