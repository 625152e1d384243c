/*
 * Runs, on the connector's thread, a service call that AttachStateListener queued, using the
 * listener's scope and connector and the parameter list built when the view event fired.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class AttachStateTask extends SafeRunnable {
    private final ServiceCall service;
    private final List args;
    private final AttachStateListener listener;

    AttachStateTask(AttachStateListener listener, ServiceCall service, List list) {
        this.listener = listener;
        this.service = service;
        args = list;
    }

    @Override
    public void safeRun() {
        service.execute(this.listener.scope, this.listener.connector, args);
    }
}
