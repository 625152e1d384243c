// Stand-in for the Tapjoy SDK's TJPlacementVideoListener (the SDK is not served here): only what the library calls.
package com.tapjoy;

public interface TJPlacementVideoListener {

    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
