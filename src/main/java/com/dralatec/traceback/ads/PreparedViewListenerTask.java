/*
 * Installs a PreparedViewListenerAdapter for a View through the connector's agent, unlike
 * PreparedPlayerListenerTask, which targets a MediaPlayer. The adapter keeps this task to reach
 * the connector and the original prepared listener.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class PreparedViewListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private View view;
    final MediaPlayer.OnPreparedListener listener;

    PreparedViewListenerTask(BaseAdsConnector connector, View view, MediaPlayer.OnPreparedListener listener) {
        super();
        this.connector = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnMediaPreparedListener(view, new PreparedViewListenerAdapter(this));
    }

}
