package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionCallbackForwarder implements CompletionListenerWrapper.CompletionCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final CompletionListenerWrapper.CompletionCallback val$callback;

    CompletionCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, CompletionListenerWrapper.CompletionCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public void onPlayerCompleted(final CompletionListenerWrapper self, final MediaPlayer mediaPlayer) {
        this.val$connector.runOnConnectorThread(new CompletionCallbackTask(this, self, mediaPlayer));
    }
}
