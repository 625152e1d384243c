// Stand-in for the Heyzap SDK's HeyzapAds (the SDK is not served here): only what the library calls (its class).
package com.heyzap.sdk.ads;

public class HeyzapAds {
}
