/*
 * Installs a TouchListenerAdapter on the view through the connector's agent. The adapter keeps
 * this task to reach the connector and the original touch listener for every later touch.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private View view;
    final View.OnTouchListener listener;

    TouchListenerTask(BaseAdsConnector connector, View view, View.OnTouchListener listener) {
        super();
        this.connector = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnTouchListener(view, new TouchListenerAdapter(this));
    }

}
