package com.dralatec.traceback.ads;

import com.dralatec.traceback.FrameListener;

import java.util.List;

final class FrameChangeListener implements FrameListener {
    private ListenerBridge bridge;
    private final List val$args;
    private final ServiceCall val$service;
    private final Scope val$scope;
    private final AdsConnectorListener val$connector;

    FrameChangeListener(ListenerBridge bridge, List list, ServiceCall service, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.val$args = list;
        this.val$service = service;
        this.val$scope = scope;
        this.val$connector = connector;
    }

    @Override
    public void onFrameChanged() {
        val$args.add(0, this);
        val$service.execute(val$scope, val$connector, val$args);
        val$args.remove(0);
    }
}
