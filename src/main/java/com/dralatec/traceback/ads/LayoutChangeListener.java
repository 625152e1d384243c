package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private ListenerBridge bridge;
    private final List val$extraArgs;
    private final boolean val$isSync;
    final ServiceCall val$service;
    final Scope val$scope;
    final AdsConnectorListener val$connector;

    LayoutChangeListener(ListenerBridge bridge, List list, boolean isSync, ServiceCall service, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.val$extraArgs = list;
        this.val$isSync = isSync;
        this.val$service = service;
        this.val$scope = scope;
        this.val$connector = connector;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            final List params = ListenerBridge.callParams(this.val$extraArgs, new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            if (!this.val$isSync) {
                this.val$connector.runOnConnectorThread(new LayoutChangeTask(this, params));
            } else {
                this.val$service.execute(this.val$scope, this.val$connector, params);
            }
        } catch (Throwable err) {
            ScriptLog.error(this.val$connector.getTag(), decodeString('\u0000', 0, 39).intern() + this.val$service.getEndpoint(), err);
        }
    }

    private static int state = 1;
    private static int counter = 0;
    private static char[] keyTable = {};
    private static long decodeKey = 1468165310689730057L;

    // Decodes a slice of the key table into a string.
    private static String decodeString(char key, int offset, int length) {
        counter = (state + 21) % 128;
        final char[] buf = new char[length];
        int i = 0;
        while (i < length) {
            buf[i] = (char)(keyTable[offset + i] ^ i * decodeKey ^ key);
            ++i;
            state = (counter + 23) % 128;
        }
        return new String(buf);
    }
}
