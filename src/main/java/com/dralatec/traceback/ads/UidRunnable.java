/*
 * Computes the device uid through DeviceUtils on whatever thread runs this runnable. It then posts
 * a UidDelivery to the main looper, so the caller's UidReadyCallback is always invoked on the main
 * thread.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.UidReadyCallback;

final class UidRunnable extends SafeRunnable {
    private TracebackController controller;
    private Context context;
    final UidReadyCallback callback;

    UidRunnable(TracebackController controller, Context context, UidReadyCallback callback) {
        this.controller = controller;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        String uid = DeviceUtils.getUid(this.context);
        // A Handler bound to the main looper works even when the current thread has no looper of
        // its own.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UidDelivery(this, uid));
    }
}
