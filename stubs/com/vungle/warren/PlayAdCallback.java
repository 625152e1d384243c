// Stand-in for the Vungle SDK's PlayAdCallback (the SDK is not served here): only what the library calls.
package com.vungle.warren;

public interface PlayAdCallback {

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onError(String placementId, Throwable throwable);
}
