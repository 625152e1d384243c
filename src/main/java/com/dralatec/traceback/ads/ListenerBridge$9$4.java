package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class ListenerBridge$9$4 extends SafeRunnable {
    private final OnInfoWrapper val$self;
    private final MediaPlayer val$mp;
    private final int val$what;
    private final int val$extra;
    private final ListenerBridge$9 this$2;

    ListenerBridge$9$4(ListenerBridge$9 listener, OnInfoWrapper self, MediaPlayer mediaPlayer, int what, int extra) {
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
