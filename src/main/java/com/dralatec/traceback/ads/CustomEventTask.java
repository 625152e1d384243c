/*
 * Defers a custom ad event. The JSON payload and two ad objects captured at construction reach the
 * listener's onCustomEvent only when the task is run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class CustomEventTask extends SafeRunnable {

    private BaseAdsConnector.CustomEventHelper holder;
    private IAdListener listener;
    /**
     * Inputs
     */
    private JSONObject object;
    private Object adObject;
    private Object adObject2;

    CustomEventTask(BaseAdsConnector.CustomEventHelper holder, IAdListener listener, JSONObject object, Object adObject, Object adObject2) {
        this.holder = holder;
        this.listener = listener;
        this.object = object;
        this.adObject = adObject;
        this.adObject2 = adObject2;
    }

    @Override
    public final void safeRun() {
        // Constructing the task calls nothing. The listener is first invoked here, so a null
        // listener fails only at this point.
        listener.onCustomEvent(object, adObject, adObject2);
    }
}
