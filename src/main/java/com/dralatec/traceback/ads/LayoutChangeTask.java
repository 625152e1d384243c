/*
 * Carries the parameters of a single layout change for the asynchronous path of
 * LayoutChangeListener.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class LayoutChangeTask extends SafeRunnable {
    private final List params;
    private final LayoutChangeListener listener;

    LayoutChangeTask(LayoutChangeListener listener, List list) {
        this.listener = listener;
        params = list;
    }

    @Override
    public void safeRun() {
        // This uses the listener's own service, scope and connector, so it makes the same call as
        // the listener's synchronous branch, only on the thread that runs this task.
        this.listener.service.execute(this.listener.scope, this.listener.connector, params);
    }
}
