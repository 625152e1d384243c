// Stand-in for the Smaato SDK's ReceivedBanner (the SDK is not served here): only what the library calls.
package com.smaato.soma.internal;

import com.smaato.soma.AdType;

public class ReceivedBanner {

    public AdType getAdType() {
        return null;
    }

    public boolean isMediationSuccess() {
        return false;
    }

    public String getRichMediaData() {
        return null;
    }

    public String getClickUrl() {
        return null;
    }
}
