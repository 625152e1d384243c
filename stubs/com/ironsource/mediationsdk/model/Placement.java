// Stand-in for ironSource's Placement (the SDK is not served here): only what the library calls.
package com.ironsource.mediationsdk.model;

public class Placement {

    public String getPlacementName() {
        return null;
    }
}
