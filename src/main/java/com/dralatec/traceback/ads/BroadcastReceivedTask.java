package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class BroadcastReceivedTask extends SafeRunnable {
    private final Context val$context;
    private final Intent val$intent;
    private final BoundBroadcastReceiver this$2;

    BroadcastReceivedTask(BoundBroadcastReceiver receiver, Context context, Intent intent) {
        this.this$2 = receiver;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override
    public void safeRun() {
        final List params = ListenerBridge.callParams(this.this$2.val$extraArgs, new Object[]{this.this$2, val$context, val$intent});
        this.this$2.val$service.execute(this.this$2.val$scope, this.this$2.val$connector, params);
    }
}
