/*
 * Installs a MediaInfoListenerAdapter on the player through the connector's agent. The adapter
 * keeps this task, so the connector and the original info listener are read from its
 * package-visible fields whenever an info event arrives.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaInfoListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private MediaPlayer player;
    final MediaPlayer.OnInfoListener listener;

    MediaInfoListenerTask(BaseAdsConnector connector, MediaPlayer player,
                          MediaPlayer.OnInfoListener listener) {
        super();
        this.connector = connector;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnMediaInfoListener(player, new MediaInfoListenerAdapter(this));
    }

}
