/*
 * Installs a ClickListenerAdapter on the view through the connector's agent. The adapter keeps
 * this task so it can reach the connector and the original listener whenever a click arrives.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickListenerTask extends SafeRunnable {

    final BaseAdsConnector connector;
    private View view;
    final View.OnClickListener listener;

    ClickListenerTask(BaseAdsConnector connector, View view, View.OnClickListener listener) {
        super();
        this.connector = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        connector.getAgent().replaceOnClickListener(view, new ClickListenerAdapter(this));
    }

}
