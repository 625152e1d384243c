// Stand-in for the HyprMX SDK's PlacementController (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.placement;

public class PlacementController {
}
