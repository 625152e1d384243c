/*
 * Replaces a player's completion listener; each completion is posted to the connector as a
 * PlayerCompletionTask instead of calling the original listener inline.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PlayerCompletionListenerAdapter implements MediaPlayer.OnCompletionListener {

    final PlayerCompletionListenerTask task;

    PlayerCompletionListenerAdapter(PlayerCompletionListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        task.connector.postOnConnectorThread(new PlayerCompletionTask(this, mp));
    }

}
