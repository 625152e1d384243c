// Stand-in for the Fyber SDK's InterstitialActivity (the SDK is not served here): only what the library calls.
package com.fyber.ads.interstitials;

public class InterstitialActivity {
}
