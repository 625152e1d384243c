/*
 * Replays one info event on the original listener with the player, what and extra values the
 * adapter captured. The listener's boolean result is discarded, since the adapter has already
 * returned false.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaInfoTask extends SafeRunnable {

    private MediaInfoListenerAdapter adapter;
    private MediaPlayer player;
    private int what;
    private int extra;

    MediaInfoTask(MediaInfoListenerAdapter adapter, MediaPlayer player,
                  int what, int extra) {
        super();
        this.adapter = adapter;
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onInfo(player, what, extra);
    }

}
