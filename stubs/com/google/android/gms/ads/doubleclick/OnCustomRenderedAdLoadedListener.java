// Stand-in for Google Mobile Ads' OnCustomRenderedAdLoadedListener (the SDK is not served here): the type only, which the library looks up by name.
package com.google.android.gms.ads.doubleclick;

public interface OnCustomRenderedAdLoadedListener {
}
