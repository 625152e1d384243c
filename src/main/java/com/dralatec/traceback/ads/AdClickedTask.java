/*
 * Holds the arguments of an ad click taken at construction. When safeRun executes, it hands them
 * in the same order to the listener's onAdClicked, which defers the callback to whichever thread
 * runs the task.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class AdClickedTask extends SafeRunnable {

    private BaseAdsConnector.ClickEventHelper holder;
    private IAdListener listener;
    /**
     * Inputs
     */
    private JSONObject object;
    private Object adObject;
    private Object adObject2;
    private Object adObject3;

    AdClickedTask(BaseAdsConnector.ClickEventHelper holder, IAdListener listener, JSONObject object, Object adObject, Object adObject2, Object adObject3) {
        this.holder = holder;
        this.listener = listener;
        this.object = object;
        this.adObject = adObject;
        this.adObject2 = adObject2;
        this.adObject3 = adObject3;
    }

    @Override
    public final void safeRun() {
        // References are stored, not copied, so changes made to the JSON object after construction
        // show up in what the listener receives.
        listener.onAdClicked(object, adObject, adObject2, adObject3);
    }
}
