/*
 * Adapts callbacks from an activity-hosted ad listener into calls on the owning connector, and
 * tags each call with the event name fixed at construction. Every callback casts its ad argument
 * to WebView and its last argument to Activity, then picks one of the connector's event constants.
 * The four-argument callbacks go through dispatchAdEventWithExtra, so the extra ad id value passes
 * along unchanged.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.dralatec.traceback.IActivityAdListener;

import org.json.JSONObject;

final class ActivityAdForwarder implements IActivityAdListener {
    private BaseAdsConnector owner;
    private String eventName;

    /**
     * The owner and event name are stored as given. A null owner fails only on the first callback,
     * when its dispatch methods are called.
     */
    ActivityAdForwarder(BaseAdsConnector owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public final void onAdDisplayed(JSONObject data, Object adTypeData, Object logDetails) {
        // An argument of the wrong type throws ClassCastException here, before anything is
        // dispatched. A null passes the cast and reaches the connector as null.
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_DISPLAYED, eventName, data, (WebView) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onAdClicked(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        owner.dispatchAdEventWithExtra(owner.EVENT_INTG_AD_CLICKED, eventName, data, (WebView) adTypeData, adIdData, (Activity) logDetails);
    }

    @Override
    public final void onAdClosed(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_CLOSED, eventName, data, (WebView) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onViewAttached(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_WEBVIEW_ATTACHED, eventName, data, (WebView) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onCustomEvent(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_CUSTOM, eventName, data, (WebView) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, data, (WebView) adTypeData, (Activity) logDetails);
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        owner.dispatchAdEventWithExtra(owner.EVENT_WEB_CHROME_CLIENT, eventName, data, (WebView) adTypeData, adIdData, (Activity) logDetails);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        // Reports the same click constant as onAdClicked, so the connector receives
        // JavaScript-triggered clicks and ordinary clicks under one event id.
        owner.dispatchAdEventWithExtra(owner.EVENT_INTG_AD_CLICKED, eventName, data, (WebView) adTypeData, adIdData, (Activity) logDetails);
    }
}
