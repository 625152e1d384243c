/*
 * Wraps a prepared callback so that each call is replayed on the connector thread instead of on
 * the caller's thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedCallbackForwarder implements OnPreparedWrapper.OnPreparedCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener connector;
    final OnPreparedWrapper.OnPreparedCallback callback;

    PreparedCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnPreparedWrapper.OnPreparedCallback callback) {
        this.bridge = bridge;
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public void handlePrepared(final OnPreparedWrapper self, final MediaPlayer mediaPlayer) {
        // The anonymous SafeRunnable captures self and mediaPlayer, which Java requires to be
        // final or effectively final; handlePrepared returns before the wrapped callback runs.
        this.connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.handlePrepared(self, mediaPlayer);
            }
        });
    }
}
