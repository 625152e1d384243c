// Stand-in for Google Mobile Ads' OnPublisherAdViewLoadedListener (the SDK is not served here): the type only, which the library looks up by name.
package com.google.android.gms.ads.formats;

public interface OnPublisherAdViewLoadedListener {
}
