package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class InfoCallbackTask extends SafeRunnable {
    private final OnInfoWrapper val$self;
    private final MediaPlayer val$mp;
    private final int val$what;
    private final int val$extra;
    private final InfoCallbackForwarder this$2;

    InfoCallbackTask(InfoCallbackForwarder listener, OnInfoWrapper self, MediaPlayer mediaPlayer, int what, int extra) {
        this.this$2 = listener;
        this.val$self = self;
        this.val$mp = mediaPlayer;
        this.val$what = what;
        this.val$extra = extra;
    }

    @Override
    public void safeRun() {
        this.this$2.val$callback.handleInfo(this.val$self, this.val$mp, this.val$what, this.val$extra);
    }
}
