// Stand-in for the Smaato SDK's Interstitial (the SDK is not served here): only what the library calls.
package com.smaato.soma.interstitial;

import com.smaato.soma.AdSettings;

public class Interstitial {

    public AdSettings getAdSettings() {
        return null;
    }
}
