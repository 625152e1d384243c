/*
 * Makes the first attribution poll for a given fetcher and callback. Later polls run through the
 * fetcher's own retry task.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AttributionTask extends SafeRunnable {

    private ReferrerCallback callback;
    private AdjustAttributionFetcher owner;

    AttributionTask(AdjustAttributionFetcher owner, ReferrerCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        AdjustAttributionFetcher.pollAttribution(owner, callback);
    }

}
