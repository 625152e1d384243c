/*
 * Replaces a player's prepared listener; each prepared callback is posted to the connector as a
 * PreparedPlayerTask instead of running inline.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedPlayerListenerAdapter implements MediaPlayer.OnPreparedListener {

    final PreparedPlayerListenerTask task;

    PreparedPlayerListenerAdapter(PreparedPlayerListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        task.connector.postOnConnectorThread(new PreparedPlayerTask(this, mp));
    }

}
