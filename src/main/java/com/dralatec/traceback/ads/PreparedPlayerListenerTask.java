/*
 * Installs a PreparedPlayerListenerAdapter on a MediaPlayer through the connector's agent, while
 * PreparedViewListenerTask does the same for a View. The adapter keeps this task, so the connector
 * and the original prepared listener stay reachable when the player becomes ready.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedPlayerListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private MediaPlayer player;
    final MediaPlayer.OnPreparedListener listener;

    PreparedPlayerListenerTask(BaseAdsConnector connector, MediaPlayer player,
                               MediaPlayer.OnPreparedListener listener) {
        super();
        this.connector = connector;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnMediaPreparedListener(player,
                new PreparedPlayerListenerAdapter(this));
    }

}
