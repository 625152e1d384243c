/*
 * Wraps a seek-complete callback so that it runs on the connector thread instead of the media
 * player's thread. The wrapped callback gets the same wrapper and player objects.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class SeekCompleteCallbackForwarder implements OnSeekCompleteWrapper.OnSeekCompleteCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener connector;
    final OnSeekCompleteWrapper.OnSeekCompleteCallback callback;

    SeekCompleteCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnSeekCompleteWrapper.OnSeekCompleteCallback callback) {
        this.bridge = bridge;
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public void handleSeekComplete(final OnSeekCompleteWrapper self, final MediaPlayer player) {
        // Returns without waiting, so the wrapped callback runs after the player has already
        // reported completion.
        this.connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.handleSeekComplete(self, player);
            }
        });
    }
}
