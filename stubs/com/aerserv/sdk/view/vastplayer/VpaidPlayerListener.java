// Stand-in for the AerServ SDK's VpaidPlayerListener (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.controller.listener.PlayPauseListener;

public interface VpaidPlayerListener {

    void onStop();

    void onComplete();

    void onFailure();

    void onAerServEvent(AerServEvent event);

    void onTime(int position, int duration, Integer remaining);

    void onPlayPauseListenerCreated(PlayPauseListener listener);
}
