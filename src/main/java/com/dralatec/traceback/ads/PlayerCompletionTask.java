/*
 * Calls the original completion listener once, passing the player that was reported to the adapter
 * rather than the one the listener task was built with.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PlayerCompletionTask extends SafeRunnable {

    private PlayerCompletionListenerAdapter adapter;
    private MediaPlayer player;

    PlayerCompletionTask(PlayerCompletionListenerAdapter adapter, MediaPlayer player) {
        super();
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onCompletion(player);
    }

}
