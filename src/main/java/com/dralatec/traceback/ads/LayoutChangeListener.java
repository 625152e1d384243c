package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private ListenerBridge bridge;
    private final List extraArgs;
    private final boolean isSync;
    final ServiceCall service;
    final Scope scope;
    final AdsConnectorListener connector;

    LayoutChangeListener(ListenerBridge bridge, List list, boolean isSync, ServiceCall service, Scope scope, AdsConnectorListener connector) {
        this.bridge = bridge;
        this.extraArgs = list;
        this.isSync = isSync;
        this.service = service;
        this.scope = scope;
        this.connector = connector;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            final List params = ListenerBridge.callParams(this.extraArgs, new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            if (!this.isSync) {
                this.connector.runOnConnectorThread(new LayoutChangeTask(this, params));
            } else {
                this.service.execute(this.scope, this.connector, params);
            }
        } catch (Throwable err) {
            ScriptLog.error(this.connector.getTag(), decodeString('\u0000', 0, 39).intern() + this.service.getEndpoint(), err);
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
