/*
 * Runs the queued half of BoundBroadcastReceiver on the connector's thread. It builds the same
 * parameter list as the sync path, the extra arguments plus the receiver, context and intent, and
 * executes the receiver's service with its scope and connector.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class BroadcastReceivedTask extends SafeRunnable {
    private final Context context;
    private final Intent intent;
    private final BoundBroadcastReceiver receiver;

    BroadcastReceivedTask(BoundBroadcastReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void safeRun() {
        final List params = ListenerBridge.callParams(this.receiver.extraArgs, new Object[]{this.receiver, context, intent});
        this.receiver.service.execute(this.receiver.scope, this.receiver.connector, params);
    }
}
