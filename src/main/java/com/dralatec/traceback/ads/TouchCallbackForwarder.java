/*
 * Wraps a touch callback so that it runs on the connector thread. The callback gets the same
 * wrapper and view, and a copy of the touch event.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchCallbackForwarder implements OnTouchWrapper.OnTouchCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener connector;
    final OnTouchWrapper.OnTouchCallback callback;

    TouchCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnTouchWrapper.OnTouchCallback callback) {
        this.bridge = bridge;
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public boolean handleTouch(final OnTouchWrapper self, final View view, final MotionEvent motionEvent) {
        // The copy is taken now because the system may recycle the original event once this method
        // returns.
        final MotionEvent copy = MotionEvent.obtain(motionEvent);
        this.connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.handleTouch(self, view, copy);
            }

        });
        // Always returns false, so the touch is never consumed here, whatever the queued callback
        // returns later.
        return false;
    }
}
