// Stand-in for the AerServ SDK's ProviderAd (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.ad;

public class ProviderAd {

    public AdType getAdType() {
        return null;
    }
}
