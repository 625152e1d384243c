// Stand-in for the Smaato SDK's VASTAd (the SDK is not served here): only what the library calls.
package com.smaato.soma.internal.vast;

import android.net.Uri;
import java.util.Vector;

public class VASTAd {

    public String getVideoClickThrough() {
        return null;
    }

    public CompanionAd getCompanionAd() {
        return null;
    }

    public Uri getVideoURL() {
        return null;
    }

    public Vector<?> getVideoClickTracking() {
        return new Vector<Object>();
    }

    public Vector<?> getImpressionTracker() {
        return new Vector<Object>();
    }
}
