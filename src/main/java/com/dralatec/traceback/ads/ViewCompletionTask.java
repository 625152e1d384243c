/*
 * Calls the original completion listener once, passing the MediaPlayer reported to the adapter;
 * the View the listener was installed for is not involved here.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class ViewCompletionTask extends SafeRunnable {

    private ViewCompletionListenerAdapter adapter;
    private MediaPlayer player;

    ViewCompletionTask(ViewCompletionListenerAdapter adapter, MediaPlayer player) {
        super();
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onCompletion(player);
    }

}
