/*
 * Installs a PlayerCompletionListenerAdapter through the connector's agent, handing the agent the
 * MediaPlayer itself, whereas ViewCompletionListenerTask passes a View. The adapter later reaches
 * the connector and the original listener through this task.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PlayerCompletionListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private MediaPlayer player;
    final MediaPlayer.OnCompletionListener listener;

    PlayerCompletionListenerTask(BaseAdsConnector connector, MediaPlayer player,
                                 MediaPlayer.OnCompletionListener listener) {
        super();
        this.connector = connector;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnMediaCompletionListener(player,
                new PlayerCompletionListenerAdapter(this));
    }

}
