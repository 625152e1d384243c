// Stand-in for the Tapjoy SDK's TJPlacement (the SDK is not served here): only what the library calls.
package com.tapjoy;

public class TJPlacement {

    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public String getName() {
        return null;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
