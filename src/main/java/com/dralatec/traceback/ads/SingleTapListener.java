package com.dralatec.traceback.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    private ListenerBridge bridge;
    private final List val$extraArgs;
    private final boolean val$isSync;
    final ServiceCall val$service;
    final Scope val$scope;
    final AdsConnectorListener val$connector;

    SingleTapListener(ListenerBridge bridge, List list, boolean isSync, ServiceCall service, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.val$extraArgs = list;
        this.val$isSync = isSync;
        this.val$service = service;
        this.val$scope = scope;
        this.val$connector = connector;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        final List params = ListenerBridge.callParams(this.val$extraArgs, new Object[]{this, MotionEvent.obtain(motionEvent)});
        if (this.val$isSync) {
            return this.val$service.execute(this.val$scope, this.val$connector, params).booleanValue();
        }
        this.val$connector.runOnConnectorThread(new SingleTapTask(this, params));
        return false;
    }
}
