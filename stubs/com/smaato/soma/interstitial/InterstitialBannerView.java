// Stand-in for the Smaato SDK's InterstitialBannerView (the SDK is not served here): the class only, which the library looks up by name.
package com.smaato.soma.interstitial;

public class InterstitialBannerView {
}
