/*
 * Translates callbacks for ads shown in a plain View into dispatches on the owning connector, each
 * tagged with the event name fixed at construction. Each callback casts its ad argument to View
 * and its last argument to Activity, then selects a connector event constant. Callbacks with an
 * extra ad id argument use dispatchAdEventWithExtra and pass that value through uncast.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import com.dralatec.traceback.IViewAdListener;

import org.json.JSONObject;

final class ViewAdForwarder implements IViewAdListener {
    private BaseAdsConnector owner;
    private String eventName;

    ViewAdForwarder(BaseAdsConnector owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public final void onAdDisplayed(JSONObject data, Object adTypeData, Object logDetails) {
        // A non-View ad argument throws ClassCastException before dispatch. Null casts succeed and
        // reach the connector as null.
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_DISPLAYED, eventName, data, (View) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onAdClicked(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        owner.dispatchAdEventWithExtra(owner.EVENT_INTG_AD_CLICKED, eventName, data, (View) adTypeData, adIdData, (Activity) logDetails);
    }

    @Override
    public final void onAdClosed(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_CLOSED, eventName, data, (View) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onViewAttached(JSONObject data, Object adTypeData, Object logDetails) {
        // Uses the web-view-attached constant even though the ad argument here is a generic View.
        owner.dispatchAdEvent(owner.EVENT_INTG_WEBVIEW_ATTACHED, eventName, data, (View) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onCustomEvent(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_CUSTOM, eventName, data, (View) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, data, (View) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        owner.dispatchAdEventWithExtra(owner.EVENT_WEB_CHROME_CLIENT, eventName, data, (View) adTypeData, adIdData, (Activity) logDetails);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        // Shares the click constant with onAdClicked, so both click paths arrive at the connector
        // as the same event.
        owner.dispatchAdEventWithExtra(owner.EVENT_INTG_AD_CLICKED, eventName, data, (View) adTypeData, adIdData, (Activity) logDetails);
    }
}
