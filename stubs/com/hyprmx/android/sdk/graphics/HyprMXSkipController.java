// Stand-in for the HyprMX SDK's HyprMXSkipController (the SDK is not served here): only what the library calls.
package com.hyprmx.android.sdk.graphics;

public class HyprMXSkipController {

    public interface Listener {

        void onSkipOffsetReached();
    }
}
