package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BoundBroadcastReceiver extends BroadcastReceiver {
    private ListenerBridge bridge;
    private final boolean val$isSync;
    final ServiceCall val$service;
    final Scope val$scope;
    final AdsConnectorListener val$connector;
    final List val$extraArgs;

    BoundBroadcastReceiver(ListenerBridge bridge, boolean isSync, ServiceCall service, Scope scope, AdsConnectorListener connector, List extraArgs) {
        this.bridge = bridge;
        this.val$isSync = isSync;
        this.val$service = service;
        this.val$scope = scope;
        this.val$connector = connector;
        this.val$extraArgs = extraArgs;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (this.val$isSync) {
            final List params = ListenerBridge.callParams(this.val$extraArgs, new Object[]{this, context, intent});
            this.val$service.execute(this.val$scope, this.val$connector, params);
        } else {
            this.val$connector.runOnConnectorThread(new BroadcastReceivedTask(this, context, intent));
        }
    }
}
