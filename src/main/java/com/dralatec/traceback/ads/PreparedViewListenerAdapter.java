/*
 * Replaces the prepared listener installed for a view; each prepared callback is posted to the
 * connector as a PreparedViewTask instead of running inline.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedViewListenerAdapter implements MediaPlayer.OnPreparedListener {

    final PreparedViewListenerTask task;

    PreparedViewListenerAdapter(PreparedViewListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        task.connector.postOnConnectorThread(new PreparedViewTask(this, mp));
    }

}
