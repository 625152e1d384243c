// Stand-in for the Vungle SDK's Placement (the SDK is not served here): only what the library calls.
package com.vungle.warren.model;

public class Placement {

    public boolean isIncentivized() {
        return false;
    }
}
