package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class CompletionCallbackTask extends SafeRunnable {
    private final CompletionListenerWrapper val$self;
    private final MediaPlayer val$player;
    private final CompletionCallbackForwarder this$2;

    CompletionCallbackTask(CompletionCallbackForwarder listener, CompletionListenerWrapper self, MediaPlayer mediaPlayer) {
        this.this$2 = listener;
        this.val$self = self;
        this.val$player = mediaPlayer;
    }

    @Override
    public void safeRun() {
        this.this$2.val$callback.onPlayerCompleted(this.val$self, this.val$player);
    }
}
