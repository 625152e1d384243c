/*
 * Forwards callbacks for ads hosted in a window view to the owning connector, tagging each with
 * the event name supplied at construction. Each callback casts its ad argument to WebView and its
 * last argument to View rather than Activity, then chooses a connector event constant. Callbacks
 * with an extra ad id go through dispatchAdEventWithExtra, with that value passed uncast.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.IWindowViewAdListener;

import org.json.JSONObject;

final class WindowViewAdForwarder implements IWindowViewAdListener {
    private BaseAdsConnector owner;
    private String eventName;

    WindowViewAdForwarder(BaseAdsConnector owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public final void onAdDisplayed(JSONObject data, Object adTypeData, Object logDetails) {
        // A mismatched argument throws ClassCastException here, before the connector is reached.
        // Null arguments pass the casts.
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_DISPLAYED, eventName, data, (WebView) adTypeData, (View) logDetails);
    }

    @Override
    public final void onAdClicked(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        owner.dispatchAdEventWithExtra(owner.EVENT_INTG_AD_CLICKED, eventName, data, (WebView) adTypeData, adIdData, (View) logDetails);
    }

    @Override
    public final void onAdClosed(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_CLOSED, eventName, data, (WebView) adTypeData, (View) logDetails);
    }

    @Override
    public final void onViewAttached(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_WEBVIEW_ATTACHED, eventName, data, (WebView) adTypeData, (View) logDetails);
    }

    @Override
    public final void onCustomEvent(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_CUSTOM, eventName, data, (WebView) adTypeData, (View) logDetails);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject data, Object adTypeData, Object logDetails) {
        owner.dispatchAdEvent(owner.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, data, (WebView) adTypeData, (View) logDetails);
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        owner.dispatchAdEventWithExtra(owner.EVENT_WEB_CHROME_CLIENT, eventName, data, (WebView) adTypeData, adIdData, (View) logDetails);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject data, Object adTypeData, Object adIdData, Object logDetails) {
        // Reports the same click constant as onAdClicked, so the constant alone does not separate
        // JavaScript clicks from ordinary ones at the connector.
        owner.dispatchAdEventWithExtra(owner.EVENT_INTG_AD_CLICKED, eventName, data, (WebView) adTypeData, adIdData, (View) logDetails);
    }
}
