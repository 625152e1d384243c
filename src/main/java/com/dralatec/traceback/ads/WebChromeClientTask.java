/*
 * Defers a web chrome client event. The JSON data and three objects passed at construction are
 * forwarded in the same order to the listener's onWebChromeClientEvent when the task runs, on
 * whichever thread executes it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class WebChromeClientTask extends SafeRunnable {
    private BaseAdsConnector.WebChromeEventHelper holder;
    private IAdListener listener;

    /** Inputs */

    private JSONObject object;
    private Object adObject;
    private Object adObject2;
    private Object adObject3;


    WebChromeClientTask(BaseAdsConnector.WebChromeEventHelper holder, IAdListener listener, JSONObject object, Object adObject, Object adObject2, Object adObject3) {
        this.holder = holder;
        this.listener = listener;
        this.object = object;
        this.adObject = adObject;
        this.adObject2 = adObject2;
        this.adObject3 = adObject3;
    }

    @Override
    public final void safeRun() {
        // No argument is checked or cast here, so type errors surface only inside the listener.
        listener.onWebChromeClientEvent(object, adObject, adObject2, adObject3);
    }
}
