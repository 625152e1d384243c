/*
 * Fans each ad and web-view event of a window view out to two IWindowViewAdListener targets. The
 * delegate is called first on the calling thread, then a task holding the same arguments and
 * callbackListener goes to runOnConnectorThread. All eight methods cast the untyped web view and
 * view arguments, call the delegate, build a new event helper as an inner instance of the
 * connector, and schedule the matching task through that helper's connector field. The task types
 * are the ones ActivityAdListenerDispatcher uses, built here with a View in place of an Activity.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.IWindowViewAdListener;

import org.json.JSONObject;

final class WindowAdListenerDispatcher implements IWindowViewAdListener {

    /**
     * Every event's helper is created as an inner instance of this connector.
     */
    private BaseAdsConnector connector;
    /**
     * Called synchronously; its call returns before the matching task is created.
     */
    private IWindowViewAdListener delegate;
    /**
     * Not called here; each scheduled task receives it along with the event arguments.
     */
    private IWindowViewAdListener callbackListener;

    WindowAdListenerDispatcher(BaseAdsConnector connector, IWindowViewAdListener delegate,
                               IWindowViewAdListener callbackListener) {
        super();
        this.connector = connector;
        this.delegate = delegate;
        this.callbackListener = callbackListener;
    }

    @Override
    public final void onWebChromeClientEvent(JSONObject data, Object webViewObject,
                                             Object eventDataObject, Object viewObject) {
        // A wrong argument type throws ClassCastException here, before either listener runs; null
        // passes the cast unchanged.
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        // If the delegate throws, no task is scheduled, and the callback listener misses the
        // event.
        delegate.onWebChromeClientEvent(data, webView, eventDataObject, view);
        // A fresh helper is made per event; scheduling goes through the helper's connector field,
        // not through the connector field directly.
        BaseAdsConnector.WebChromeEventHelper helper = connector.new WebChromeEventHelper();
        helper.connector.runOnConnectorThread(
                new WebChromeClientTask(helper, callbackListener, data, webView, eventDataObject, view));
    }

    @Override
    public final void onViewAttached(JSONObject data, Object webViewObject, Object viewObject) {
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onViewAttached(data, webView, view);
        BaseAdsConnector.ViewAttachedEventHelper helper = connector.new ViewAttachedEventHelper();
        helper.connector.runOnConnectorThread(
                new ViewAttachedTask(helper, callbackListener, data, webView, view));
    }

    @Override
    public final void onCustomEvent(JSONObject data, Object webViewObject, Object viewObject) {
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onCustomEvent(data, webView, view);
        BaseAdsConnector.CustomEventHelper helper = connector.new CustomEventHelper();
        helper.connector.runOnConnectorThread(
                new CustomEventTask(helper, callbackListener, data, webView, view));
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject data, Object webViewObject, Object viewObject) {
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onAdDisplayedExtra(data, webView, view);
        BaseAdsConnector.DisplayedExtraEventHelper helper =
                connector.new DisplayedExtraEventHelper();
        helper.connector.runOnConnectorThread(
                new AdDisplayedExtraTask(helper, callbackListener, data, webView, view));
    }

    @Override
    public final void onAdDisplayed(JSONObject data, Object webViewObject, Object viewObject) {
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onAdDisplayed(data, webView, view);
        BaseAdsConnector.DisplayedEventHelper helper = connector.new DisplayedEventHelper();
        helper.connector.runOnConnectorThread(
                new AdDisplayedTask(helper, callbackListener, data, webView, view));
    }

    @Override
    public final void onAdClosed(JSONObject data, Object webViewObject, Object viewObject) {
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onAdClosed(data, webView, view);
        BaseAdsConnector.ClosedEventHelper helper = connector.new ClosedEventHelper();
        helper.connector.runOnConnectorThread(
                new AdClosedTask(helper, callbackListener, data, webView, view));
    }

    @Override
    public final void onAdClickedFromJs(JSONObject data, Object webViewObject,
                                        Object eventDataObject, Object viewObject) {
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onAdClickedFromJs(data, webView, eventDataObject, view);
        BaseAdsConnector.JsClickEventHelper helper = connector.new JsClickEventHelper();
        helper.connector.runOnConnectorThread(
                new AdClickedFromJsTask(helper, callbackListener, data, webView, eventDataObject, view));
    }

    @Override
    public final void onAdClicked(JSONObject data, Object webViewObject,
                                  Object eventDataObject, Object viewObject) {
        // Here the third argument of a click is named eventDataObject, where the activity
        // dispatcher names it urlObject; either way it is passed on uncast to both listeners.
        WebView webView = (WebView) webViewObject;
        View view = (View) viewObject;
        delegate.onAdClicked(data, webView, eventDataObject, view);
        BaseAdsConnector.ClickEventHelper helper = connector.new ClickEventHelper();
        helper.connector.runOnConnectorThread(
                new AdClickedTask(helper, callbackListener, data, webView, eventDataObject, view));
    }
}
