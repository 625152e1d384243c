// Stand-in for the AerServ SDK's VASTProviderAd (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.ad;

import com.aerserv.sdk.model.vast.VAST;

public class VASTProviderAd {

    public VAST getVast() {
        return null;
    }
}
