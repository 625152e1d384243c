package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class ListenerBridge$6$3 extends SafeRunnable {
    private final CompletionListenerWrapper val$self;
    private final MediaPlayer val$player;
    private final ListenerBridge$6 this$2;

    ListenerBridge$6$3(ListenerBridge$6 listener, CompletionListenerWrapper self, MediaPlayer mediaPlayer) {
        this.this$2 = listener;
        this.val$self = self;
        this.val$player = mediaPlayer;
    }

    @Override
    public void safeRun() {
        this.this$2.val$callback.onPlayerCompleted(this.val$self, this.val$player);
    }
}
