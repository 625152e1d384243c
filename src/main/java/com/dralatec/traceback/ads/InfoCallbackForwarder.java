/*
 * Wraps an info callback so that each call is moved onto the connector thread instead of running
 * on the caller's thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class InfoCallbackForwarder implements OnInfoWrapper.OnInfoCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener connector;
    final OnInfoWrapper.OnInfoCallback callback;

    InfoCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnInfoWrapper.OnInfoCallback callback) {
        this.bridge = bridge;
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public boolean handleInfo(final OnInfoWrapper self, final MediaPlayer player, final int what, final int extra) {
        // The task is queued and false is returned at once, before the wrapped callback runs, so
        // that callback's own result never reaches the caller.
        this.connector.runOnConnectorThread(new InfoCallbackTask(this, self, player, what, extra));
        return false;
    }
}
