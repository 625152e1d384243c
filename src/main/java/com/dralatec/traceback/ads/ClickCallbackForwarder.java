package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickCallbackForwarder implements OnClickWrapper.OnClickCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final OnClickWrapper.OnClickCallback val$callback;

    ClickCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnClickWrapper.OnClickCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public void handleClick(final OnClickWrapper self, final View view) {
        this.val$connector.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                val$callback.handleClick(self, view);
            }

        });
    }
}
