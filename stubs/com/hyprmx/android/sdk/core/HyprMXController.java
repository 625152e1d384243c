// Stand-in for the HyprMX SDK's HyprMXController (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.placement.PlacementController;

public class HyprMXController {

    public PlacementController getPlacementController() {
        return null;
    }
}
