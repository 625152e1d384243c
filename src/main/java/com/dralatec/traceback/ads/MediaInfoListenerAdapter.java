/*
 * Replaces a media player's info listener, posting each info event with its what and extra codes
 * to the connector as a MediaInfoTask.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaInfoListenerAdapter implements MediaPlayer.OnInfoListener {

    final MediaInfoListenerTask task;

    MediaInfoListenerAdapter(MediaInfoListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The original listener's own return value is never seen here, because that listener only
        // runs later in the posted task.
        task.connector.postOnConnectorThread(new MediaInfoTask(this, mp, what, extra));

        return false; // info is not reported as handled
    }

}
