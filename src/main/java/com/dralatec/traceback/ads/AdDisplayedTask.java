/*
 * Stores the JSON data and two ad objects of an ad-displayed notification at construction. It
 * replays them to the listener's onAdDisplayed when the runnable executes, on whichever thread
 * executes it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class AdDisplayedTask extends SafeRunnable {

    private BaseAdsConnector.DisplayedEventHelper holder;
    private IAdListener listener;
    /**
     * Inputs
     */
    private JSONObject object;
    private Object adObject;
    private Object adObject2;

    AdDisplayedTask(BaseAdsConnector.DisplayedEventHelper holder, IAdListener listener, JSONObject object, Object adObject, Object adObject2) {
        this.holder = holder;
        this.listener = listener;
        this.object = object;
        this.adObject = adObject;
        this.adObject2 = adObject2;
    }

    @Override
    public final void safeRun() {
        // Stored references are passed as they are, so later edits to the JSON object are visible
        // to the listener.
        listener.onAdDisplayed(object, adObject, adObject2);
    }
}
