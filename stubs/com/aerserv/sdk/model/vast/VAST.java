// Stand-in for the AerServ SDK's VAST (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.model.vast;

import java.util.TreeSet;

public class VAST {

    public TreeSet getAds() {
        return null;
    }
}
