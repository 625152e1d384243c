/*
 * Installs a ViewCompletionListenerAdapter for a View through the connector's agent, whereas
 * PlayerCompletionListenerTask hands the agent a MediaPlayer. The adapter later reaches the
 * connector and the original listener through this task.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ViewCompletionListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private View view;
    final MediaPlayer.OnCompletionListener listener;

    ViewCompletionListenerTask(BaseAdsConnector connector, View view,
                               MediaPlayer.OnCompletionListener listener) {
        super();
        this.connector = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnMediaCompletionListener(view,
                new ViewCompletionListenerAdapter(this));
    }

}
