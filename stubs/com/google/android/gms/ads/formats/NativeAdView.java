// Stand-in for Google Mobile Ads' NativeAdView (the SDK is not served here): the class only, which the library looks up by name.
package com.google.android.gms.ads.formats;

public class NativeAdView {
}
