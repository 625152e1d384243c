// Stand-in for the Fyber SDK's Ad (the SDK is not served here): only what the library calls.
package com.fyber.ads;

public class Ad {

    public AdFormat getAdFormat() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public boolean canStart() {
        return false;
    }
}
