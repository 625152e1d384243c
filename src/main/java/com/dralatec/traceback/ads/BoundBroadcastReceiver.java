/*
 * Sends each received broadcast to one script service call. The parameter list is the extra
 * arguments plus this receiver, the context and the intent. With isSync set the call runs inside
 * onReceive; otherwise BroadcastReceivedTask builds the list and runs the call on the connector's
 * thread.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BoundBroadcastReceiver extends BroadcastReceiver {
    private ListenerBridge bridge;
    private final boolean isSync;
    /**
     * service, scope, connector and extraArgs are package-visible because BroadcastReceivedTask
     * reads them from this receiver.
     */
    final ServiceCall service;
    final Scope scope;
    final AdsConnectorListener connector;
    final List extraArgs;

    BoundBroadcastReceiver(ListenerBridge bridge, boolean isSync, ServiceCall service, Scope scope, AdsConnectorListener connector, List extraArgs) {
        this.bridge = bridge;
        this.isSync = isSync;
        this.service = service;
        this.scope = scope;
        this.connector = connector;
        this.extraArgs = extraArgs;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (this.isSync) {
            final List params = ListenerBridge.callParams(this.extraArgs, new Object[]{this, context, intent});
            this.service.execute(this.scope, this.connector, params);
        } else {
            this.connector.runOnConnectorThread(new BroadcastReceivedTask(this, context, intent));
        }
    }
}
