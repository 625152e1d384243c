/*
 * Moves a click callback onto the connector's thread. handleClick captures the wrapper and the
 * view and queues a SafeRunnable that later calls the wrapped callback with them.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickCallbackForwarder implements OnClickWrapper.OnClickCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener connector;
    /**
     * Package-visible, and read by the queued task when it runs.
     */
    final OnClickWrapper.OnClickCallback callback;

    ClickCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnClickWrapper.OnClickCallback callback) {
        this.bridge = bridge;
        this.connector = connector;
        this.callback = callback;
    }

    @Override
    public void handleClick(final OnClickWrapper self, final View view) {
        this.connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.handleClick(self, view);
            }

        });
    }
}
