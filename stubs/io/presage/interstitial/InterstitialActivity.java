// Stand-in for the Presage SDK's InterstitialActivity (the SDK is not served here): only what the library calls.
package io.presage.interstitial;

public class InterstitialActivity {
}
