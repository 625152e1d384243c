/*
 * Replaces the completion listener installed for a view; each completion is posted to the
 * connector as a ViewCompletionTask instead of calling the original listener inline.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class ViewCompletionListenerAdapter implements MediaPlayer.OnCompletionListener {

    final ViewCompletionListenerTask task;

    ViewCompletionListenerAdapter(ViewCompletionListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        task.connector.postOnConnectorThread(new ViewCompletionTask(this, mp));
    }

}
