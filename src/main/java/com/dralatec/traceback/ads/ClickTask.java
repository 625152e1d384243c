/*
 * Runs the original click listener for one recorded click. It reaches that listener through the
 * adapter that posted this task and the adapter's ClickListenerTask.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickTask extends SafeRunnable {

    private ClickListenerAdapter adapter;
    private View view;

    ClickTask(ClickListenerAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void safeRun() {
        adapter.task.listener.onClick(view);
    }

}
