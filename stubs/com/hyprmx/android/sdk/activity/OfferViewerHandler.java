// Stand-in for the HyprMX SDK's OfferViewerHandler (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.activity;

public class OfferViewerHandler {

    public interface OfferViewerHandlerListener {

        void onHandleMessageTimeOut();
    }
}
