/*
 * Calls the original prepared listener once with the player that was handed to the adapter,
 * reaching that listener through the adapter's task.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedPlayerTask extends SafeRunnable {

    private PreparedPlayerListenerAdapter adapter;
    private MediaPlayer player;

    PreparedPlayerTask(PreparedPlayerListenerAdapter listener, MediaPlayer player) {
        super();
        this.adapter = listener;
        this.player = player;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onPrepared(player);
    }

}
