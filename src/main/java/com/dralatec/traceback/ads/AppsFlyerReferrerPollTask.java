/*
 * Reads the referrer parameters and posts them through the owner, but only while the listener is
 * registered and no attribution has been sent. Each attempt raises the retry count before reading.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

final class AppsFlyerReferrerPollTask extends SafeRunnable {

    private AttributionManager owner;
    private Context context;
    private ReferrerCallback callback;

    AppsFlyerReferrerPollTask(AttributionManager ac, Context context, ReferrerCallback callback) {
        this.owner = ac;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        if (AttributionManager.isListenerRegistered(owner) && !AttributionManager.isAttributionSent(owner)) {
            try {
                AttributionManager.incrementRetryCount(owner);
                AttributionManager.postResult(owner, context, AttributionManager.readReferrerParams(context), callback);
            } catch (Exception iex) {
                // the referrer is not available yet, so try again later
                if (iex instanceof RuntimeException && AttributionManager.getRetryCount(owner) < 20) {
                    // A RuntimeException means a retry on a Handler of the current thread after 5
                    // s; attempts 1 to 19 each repost, so at most 20 attempts run, with 95 s of
                    // delay in all.
                    new Handler().postDelayed(this, 5000L);
                }
            }
        }
    }
}
