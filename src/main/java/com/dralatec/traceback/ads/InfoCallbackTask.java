/*
 * Holds the arguments of a single info call and replays them on the connector thread into the
 * forwarder's wrapped callback.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class InfoCallbackTask extends SafeRunnable {
    private final OnInfoWrapper self;
    private final MediaPlayer mp;
    private final int what;
    private final int extra;
    private final InfoCallbackForwarder listener;

    InfoCallbackTask(InfoCallbackForwarder listener, OnInfoWrapper self, MediaPlayer mediaPlayer, int what, int extra) {
        this.listener = listener;
        this.self = self;
        this.mp = mediaPlayer;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void safeRun() {
        // All four values were captured when the task was built, so the callback receives exactly
        // what the original call received.
        this.listener.callback.handleInfo(this.self, this.mp, this.what, this.extra);
    }
}
