/*
 * Replaces a view's click listener: each click is not handled inline but posted to the connector
 * as a ClickTask, which later calls the original listener.
 */
package com.dralatec.traceback.ads;

import android.view.View;

final class ClickListenerAdapter implements View.OnClickListener {

    final ClickListenerTask task;

    ClickListenerAdapter(ClickListenerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        task.connector.postOnConnectorThread(new ClickTask(this, v));
    }

}
