/*
 * Broadcast receiver that passes every received intent to DeviceUtils.handleIntent and holds the
 * controller given at construction.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiver extends BroadcastReceiver {
    private TracebackController owner;

    IntentReceiver(TracebackController owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceUtils.handleIntent(intent);
    }
}
