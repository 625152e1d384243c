package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class SeekCompleteCallbackForwarder implements OnSeekCompleteWrapper.OnSeekCompleteCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final OnSeekCompleteWrapper.OnSeekCompleteCallback val$callback;

    SeekCompleteCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnSeekCompleteWrapper.OnSeekCompleteCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public void handleSeekComplete(final OnSeekCompleteWrapper self, final MediaPlayer player) {
        this.val$connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                val$callback.handleSeekComplete(self, player);
            }
        });
    }
}
