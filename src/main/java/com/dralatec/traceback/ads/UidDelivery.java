/*
 * Runs on the main looper as posted by UidRunnable and passes the computed uid to the callback
 * that UidRunnable holds.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class UidDelivery extends SafeRunnable {
    private UidRunnable owner;
    private String uid;

    UidDelivery(UidRunnable owner, String uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public final void safeRun() {
        this.owner.callback.onUidReady(this.uid);
    }
}
