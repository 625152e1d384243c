package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ListenerBridge$4$1 extends SafeRunnable {
    private final ServiceCall val$service;
    private final List val$args;
    private final ListenerBridge$4 this$2;

    ListenerBridge$4$1(ListenerBridge$4 listener, ServiceCall service, List list) {
        this.this$2 = listener;
        val$service = service;
        val$args = list;
    }

    @Override
    public void safeRun() {
        val$service.execute(this.this$2.val$scope, this.this$2.val$connector, val$args);
    }
}
