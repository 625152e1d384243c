/*
 * Turns confirmed single taps into calls of a script function, with this listener and a copy of
 * the event added to the call parameters. The function runs either right away, and its result
 * decides the tap, or later on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    private ListenerBridge bridge;
    private final List extraArgs;
    private final boolean isSync;
    final ServiceCall service;
    final Scope scope;
    final AdsConnectorListener connector;

    SingleTapListener(ListenerBridge bridge, List list, boolean isSync, ServiceCall service, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.extraArgs = list;
        this.isSync = isSync;
        this.service = service;
        this.scope = scope;
        this.connector = connector;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // The event is copied with obtain because the system may reuse the original after this
        // method returns.
        final List params = ListenerBridge.callParams(this.extraArgs, new Object[]{this, MotionEvent.obtain(motionEvent)});
        // When isSync, the function's Value read as a boolean decides whether the tap is consumed.
        // Otherwise SingleTapTask runs the function later, and the tap is reported as not
        // consumed.
        if (this.isSync) {
            return this.service.execute(this.scope, this.connector, params).booleanValue();
        }
        this.connector.runOnConnectorThread(new SingleTapTask(this, params));
        return false;
    }
}
