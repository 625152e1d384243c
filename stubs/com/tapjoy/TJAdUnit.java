// Stand-in for the Tapjoy SDK's TJAdUnit (the SDK is not served here): only what the library calls.
package com.tapjoy;

public class TJAdUnit {

    public interface TJAdUnitWebViewListener {

        void onContentReady();

        void onClosed();
    }

    public interface TJAdUnitVideoListener {

        void onVideoStart();

        void onVideoCompleted();

        void onVideoError(String message);
    }
}
