package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchCallbackForwarder implements OnTouchWrapper.OnTouchCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final OnTouchWrapper.OnTouchCallback val$callback;

    TouchCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnTouchWrapper.OnTouchCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public boolean handleTouch(final OnTouchWrapper self, final View view, final MotionEvent motionEvent) {
        final MotionEvent copy = MotionEvent.obtain(motionEvent);
        this.val$connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                val$callback.handleTouch(self, view, copy);
            }

        });
        return false;
    }
}
