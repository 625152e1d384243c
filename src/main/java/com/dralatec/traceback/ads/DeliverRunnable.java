/*
 * Hands a successful response from LoadTask to the listener's onResponse, posted so that it runs
 * on the UI thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DeliverRunnable extends SafeRunnable {
    private LoadTask outer;
    private ResponseListener callback;
    private Response response;

    DeliverRunnable(LoadTask task, ResponseListener listener, Response taskResponse) {
        this.outer = task;
        this.callback = listener;
        this.response = taskResponse;
    }

    @Override
    public final void safeRun() throws Exception {
        callback.onResponse(this.response);
    }
}
