package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedCallbackForwarder implements OnPreparedWrapper.OnPreparedCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final OnPreparedWrapper.OnPreparedCallback val$callback;

    PreparedCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnPreparedWrapper.OnPreparedCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public void handlePrepared(final OnPreparedWrapper self, final MediaPlayer mediaPlayer) {
        this.val$connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                val$callback.handlePrepared(self, mediaPlayer);
            }
        });
    }
}
