/*
 * Passes a media player's completion callback to the connector's thread. It queues a
 * CompletionCallbackTask holding this forwarder, the wrapper and the player, and that task later
 * calls the wrapped callback.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionCallbackForwarder implements CompletionListenerWrapper.CompletionCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener connector;
    /**
     * Package-visible so CompletionCallbackTask can reach the wrapped callback through this
     * forwarder.
     */
    final CompletionListenerWrapper.CompletionCallback callback;

    CompletionCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, CompletionListenerWrapper.CompletionCallback callback) {
        this.bridge = bridge;
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public void onPlayerCompleted(final CompletionListenerWrapper self, final MediaPlayer mediaPlayer) {
        this.connector.runOnConnectorThread(new CompletionCallbackTask(this, self, mediaPlayer));
    }
}
