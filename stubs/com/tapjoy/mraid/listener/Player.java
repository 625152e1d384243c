// Stand-in for the Tapjoy SDK's Player (the SDK is not served here): only what the library calls.
package com.tapjoy.mraid.listener;

public interface Player {

    void onComplete();

    void onPrepared();

    void onError();
}
