// Stand-in for the Tapjoy SDK's TJVideoListener (the SDK is not served here): only what the library calls.
package com.tapjoy;

public interface TJVideoListener {

    void onVideoStart();

    void onVideoError(int statusCode);

    void onVideoComplete();
}
