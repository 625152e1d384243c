/*
 * Sits between an ActivityResolver and a ScrollTracker: each WebView ad event passes straight to
 * the tracker's method of the same name, which hands it to the tracker's IViewAdListener if one is
 * set. The interface types the view and the activity as Object, so each method casts them before
 * forwarding.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.dralatec.traceback.IWebViewAdListener;

import org.json.JSONObject;

/**
 * A {@link IWebViewAdListener} implementation which forwards all methods to the tracker.
 */
final class ScrollTrackerWebViewListener implements IWebViewAdListener {
    /**
     * This is the tracker that set this listener on its resolver.
     */
    private ScrollTracker tracker;

    ScrollTrackerWebViewListener(ScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onAdClicked(JSONObject data, Object i, Object r, Object data123) {
        // The last argument must be an Activity and the second a WebView, or the cast throws
        // ClassCastException before the tracker is reached.
        Activity activity2 = (Activity) data123;
        this.tracker.onAdClicked(data, (WebView) i, r, activity2);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject data, Object view, Object events,Object v) {
        Activity activity1 = (Activity) v;
        this.tracker.onAdClickedFromJs(data, (WebView) view, events, activity1);
    }

    @Override
    public final void onAdClosed(JSONObject data, Object data212, Object data322) {
        Activity activity212 = (Activity) data322;
        this.tracker.onAdClosed(data, (WebView) data212, activity212);
    }

    @Override
    public final void onAdDisplayed(JSONObject jSONObject, Object data212,Object data322) {
        Activity activity212 = (Activity) data322;
        this.tracker.onAdDisplayed(jSONObject, (WebView) data212, activity212);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject data, Object activity12,Object data23){
        Activity activity2 = (Activity) data23;
        this.tracker.onAdDisplayedExtra(data, (WebView) activity12, activity2);
    }

    @Override
    public final void onCustomEvent(JSONObject data, Object o,Object event3) {
        Activity activity3 = (Activity) event3;
        this.tracker.onCustomEvent(data, (WebView) o, activity3);
    }

    @Override
    public final void onViewAttached(JSONObject data, Object o,Object event) {
        Activity activity2 = (Activity) event;
        this.tracker.onViewAttached(data, (WebView) o, activity2);
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject data, Object o,
                                             Object action,Object event) {
        Activity activity23 = (Activity) event;
        this.tracker.onWebChromeClientEvent(data, (WebView) o, action, activity23);
    }
}
