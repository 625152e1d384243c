package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class ListenerBridge$6 implements CompletionListenerWrapper.CompletionCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final CompletionListenerWrapper.CompletionCallback val$callback;

    ListenerBridge$6(ListenerBridge bridge, AdsConnectorListener connector, CompletionListenerWrapper.CompletionCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public void onPlayerCompleted(final CompletionListenerWrapper self, final MediaPlayer mediaPlayer) {
        this.val$connector.runOnConnectorThread(new ListenerBridge$6$3(this, self, mediaPlayer));
    }
}
