/*
 * Runs a script service call on each frame change, on whatever thread calls onFrameChanged, with
 * the listener itself passed as the first argument ahead of the stored ones.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.FrameListener;

import java.util.List;

final class FrameChangeListener implements FrameListener {
    private ListenerBridge bridge;
    private final List args;
    private final ServiceCall service;
    private final Scope scope;
    private final AdsConnectorListener connector;

    FrameChangeListener(ListenerBridge bridge, List list, ServiceCall service, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.args = list;
        this.service = service;
        this.scope = scope;
        this.connector = connector;
    }

    @Override
    public void onFrameChanged() {
        // The stored list must accept add and remove; for [a, b] the service sees [this, a, b],
        // and remove(0) then restores [a, b] for the next frame.
        args.add(0, this);
        service.execute(scope, connector, args);
        args.remove(0);
    }
}
