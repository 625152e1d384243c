// Stand-in for the Fyber SDK's InterstitialAd (the SDK is not served here): only what the library calls.
package com.fyber.ads.interstitials;

public class InterstitialAd {
}
