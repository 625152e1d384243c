/*
 * Fans each ad and web-view event out to two IActivityAdListener targets. The delegate is called
 * at once on the calling thread. Then a task carrying the same arguments and callbackListener is
 * handed to runOnConnectorThread. Each of the eight event methods takes the same steps: cast the
 * untyped web view and activity arguments, call the delegate, build a fresh event helper as an
 * inner instance of the connector, and schedule the matching task through that helper's connector
 * field. All three fields are set only by the constructor and are shared by every event.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.dralatec.traceback.IActivityAdListener;

import org.json.JSONObject;

final class ActivityAdListenerDispatcher implements IActivityAdListener {

    /**
     * Owner of the inner helper classes; every event creates its helper from this instance.
     */
    private BaseAdsConnector connector;
    /**
     * Called synchronously; its call returns before the matching task is even created.
     */
    private IActivityAdListener delegate;
    /**
     * Never called here; it is handed to each scheduled task together with the event arguments.
     */
    private IActivityAdListener callbackListener;

    ActivityAdListenerDispatcher(BaseAdsConnector connector, IActivityAdListener delegate,
                                 IActivityAdListener callbackListener) {
        this.connector = connector;
        this.delegate = delegate;
        this.callbackListener = callbackListener;
    }

    @Override
    public final void onAdClicked(JSONObject ad, Object webViewObject, Object urlObject,
                                  Object activityObject) {
        // A non-WebView argument throws ClassCastException here, before either listener is
        // reached; null passes the cast unchanged.
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        // If the delegate throws, the method leaves here and no task is scheduled, so the callback
        // listener misses this click.
        delegate.onAdClicked(ad, webView, urlObject, activity);
        // A new helper is made per event, bound to connector by the inner-class syntax; the task
        // gets the helper, and scheduling goes through its connector field.
        BaseAdsConnector.ClickEventHelper helper = connector.new ClickEventHelper();
        helper.connector.runOnConnectorThread(
                new AdClickedTask(helper, callbackListener, ad, webView, urlObject, activity));
    }

    @Override
    public final void onAdClickedFromJs(JSONObject ad, Object webViewObject, Object eventDataObject,
                                  Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        delegate.onAdClickedFromJs(ad, webView, eventDataObject, activity);
        // Same order as onAdClicked, with a JsClickEventHelper; eventDataObject reaches both
        // listeners uncast.
        BaseAdsConnector.JsClickEventHelper helper = connector.new JsClickEventHelper();
        helper.connector.runOnConnectorThread(
                new AdClickedFromJsTask(helper, callbackListener, ad, webView, eventDataObject, activity));
    }

    @Override
    public final void onAdClosed(JSONObject ad, Object webViewObject, Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        delegate.onAdClosed(ad, webView, activity);
        BaseAdsConnector.ClosedEventHelper helper = connector.new ClosedEventHelper();
        helper.connector.runOnConnectorThread(
                new AdClosedTask(helper, callbackListener, ad, webView, activity));
    }

    @Override
    public final void onAdDisplayed(JSONObject ad, Object webViewObject, Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        delegate.onAdDisplayed(ad, webView, activity);
        BaseAdsConnector.DisplayedEventHelper helper = connector.new DisplayedEventHelper();
        helper.connector.runOnConnectorThread(
                new AdDisplayedTask(helper, callbackListener, ad, webView, activity));
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject ad, Object webViewObject, Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        delegate.onAdDisplayedExtra(ad, webView, activity);
        BaseAdsConnector.DisplayedExtraEventHelper helper = connector.new DisplayedExtraEventHelper();
        helper.connector.runOnConnectorThread(
                new AdDisplayedExtraTask(helper, callbackListener, ad, webView, activity));
    }

    @Override
    public final void onCustomEvent(JSONObject data, Object webViewObject, Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        delegate.onCustomEvent(data, webView, activity);
        BaseAdsConnector.CustomEventHelper helper = connector.new CustomEventHelper();
        helper.connector.runOnConnectorThread(
                new CustomEventTask(helper, callbackListener, data, webView, activity));
    }

    @Override
    public final void onViewAttached(JSONObject data, Object webViewObject, Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        delegate.onViewAttached(data, webView, activity);
        BaseAdsConnector.ViewAttachedEventHelper helper = connector.new ViewAttachedEventHelper();
        helper.connector.runOnConnectorThread(
                new ViewAttachedTask(helper, callbackListener, data, webView, activity));
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject data, Object webViewObject, Object eventDataObject,
                                         Object activityObject) {
        WebView webView = (WebView) webViewObject;
        Activity activity = (Activity) activityObject;
        // As with the JS click event, the extra event data is passed on as a plain Object; only
        // the web view and activity are cast.
        delegate.onWebChromeClientEvent(data, webView, eventDataObject, activity);
        BaseAdsConnector.WebChromeEventHelper helper = connector.new WebChromeEventHelper();
        helper.connector.runOnConnectorThread(
                new WebChromeClientTask(helper, callbackListener, data, webView, eventDataObject, activity));
    }
}
