/*
 * Calls the original prepared listener once with the MediaPlayer the adapter received. The View
 * the listener was installed for plays no part here.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedViewTask extends SafeRunnable {

    private PreparedViewListenerAdapter adapter;
    private MediaPlayer player;

    PreparedViewTask(PreparedViewListenerAdapter adapter, MediaPlayer player) {
        super();
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onPrepared(player);
    }

}
