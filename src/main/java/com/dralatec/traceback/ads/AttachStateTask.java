package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class AttachStateTask extends SafeRunnable {
    private final ServiceCall val$service;
    private final List val$args;
    private final AttachStateListener this$2;

    AttachStateTask(AttachStateListener listener, ServiceCall service, List list) {
        this.this$2 = listener;
        val$service = service;
        val$args = list;
    }

    @Override
    public void safeRun() {
        val$service.execute(this.this$2.val$scope, this.this$2.val$connector, val$args);
    }
}
