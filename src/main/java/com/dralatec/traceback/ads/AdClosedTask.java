/*
 * Defers an ad-closed callback. The JSON data and two ad objects given at construction pass
 * unchanged to the listener's onAdClosed when the task runs.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class AdClosedTask extends SafeRunnable {

    private BaseAdsConnector.ClosedEventHelper holder;
    private IAdListener listener;
    /**
     * Inputs
     */
    private JSONObject object;
    private Object adObject;
    private Object adObject2;

    AdClosedTask(BaseAdsConnector.ClosedEventHelper holder, IAdListener listener, JSONObject object, Object adObject, Object adObject2) {
        this.holder = holder;
        this.listener = listener;
        this.object = object;
        this.adObject = adObject;
        this.adObject2 = adObject2;
    }

    @Override
    public final void safeRun() {
        // Each run repeats the call with the same stored values, so executing the task twice
        // notifies the listener twice.
        listener.onAdClosed(object, adObject, adObject2);
    }
}
