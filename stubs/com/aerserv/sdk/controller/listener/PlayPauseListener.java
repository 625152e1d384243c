// Stand-in for the AerServ SDK's PlayPauseListener (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.controller.listener;

public interface PlayPauseListener {

    void onPause();

    void onPlay();
}
