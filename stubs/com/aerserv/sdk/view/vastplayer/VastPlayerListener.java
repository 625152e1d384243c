// Stand-in for the AerServ SDK's VastPlayerListener (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.model.vast.MediaFile;

public interface VastPlayerListener {

    void onPrepared();

    void onSuccess(boolean success);

    void onTouch();

    void onFailure(String message);

    void onTime(int position, int duration);

    void onPlayPauseListenerCreated(PlayPauseListener listener);

    void onMediaFileFound(MediaFile mediaFile);
}
