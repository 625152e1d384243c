// Stand-in for the Smaato SDK's ToasterBanner (the SDK is not served here): only what the library calls.
package com.smaato.soma;

public class ToasterBanner {

    public AdSettings getAdSettings() {
        return null;
    }
}
