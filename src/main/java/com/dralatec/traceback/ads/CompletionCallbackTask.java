/*
 * Runs, on the connector's thread, the completion callback that CompletionCallbackForwarder
 * queued, passing it the same wrapper and MediaPlayer that were given when playback completed.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class CompletionCallbackTask extends SafeRunnable {
    private final CompletionListenerWrapper self;
    private final MediaPlayer player;
    private final CompletionCallbackForwarder listener;

    CompletionCallbackTask(CompletionCallbackForwarder listener, CompletionListenerWrapper self, MediaPlayer mediaPlayer) {
        this.listener = listener;
        this.self = self;
        this.player = mediaPlayer;
    }

    @Override
    public void safeRun() {
        this.listener.callback.onPlayerCompleted(this.self, this.player);
    }
}
